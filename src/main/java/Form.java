/**
 * A dialog over the screen that opened it. Shown with show(top, bottom, left, right, ...), the
 * screen behind is drawn under it by a BackgroundPainter that is added once the dialog is ready.
 */
public class Form extends BaseForm {

    private DisplayPair exit;
    private boolean dismissable = true;
    private boolean ready;
    /**
     * MAX_VALUE means no cap, so the dialog spans everything between left and right.
     */
    private int dialogWidth = Integer.MAX_VALUE;
    private int top;
    private int bottom;
    private int left;
    private int right;

    public Form() {
        getStyle().setColor(0xffffff);
        getStyle().setFgColor(0x1c355e);
        getStyle().setBorder(BorderStyle.ofRectColored(12, 12, 0x1c355e));
    }

    public final void setExitTransition(DisplayPair p) {
        exit = p;
    }

    DisplayPair getExit() {
        return exit;
    }

    public final void setWidth(int w) {
        dialogWidth = w;
    }

    public final void setDismissable(boolean d) {
        dismissable = d;
    }

    final boolean isDismissable() {
        return dismissable;
    }

    public final void setTextAlign(int a) {
        getLayout().setAlignment(a);
    }

    public final boolean isReady() {
        return ready;
    }

    final void setReady(boolean r) {
        ready = r;
    }

    /**
     * Shown top pixels from the top, at least bottom pixels from the bottom unless its content needs
     * more, and between left and right; back plays the transition the other way, plain leaves the
     * screen behind undrawn.
     */
    public final void show(int top, int bottom, int left, int right, boolean back, boolean plain) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        if (!plain) {
            BackgroundPainter behind = new BackgroundPainter(this, this, getStyle().getBackground());
            // The screen behind is taken before show makes this form the current one.
            behind.setChild(Dispatcher.getInstance().getCurrent());
            new Thread(new TaskRunner(this, behind, false)).start();
        }
        show(back);
    }

    public final void close() {
        // Cleared before back, so the screen behind stops being drawn.
        ready = false;
        back();
    }

    void position(int w, int h) {
        // For example, w 240, left 10, right 10 and width 200 give a width of 200 at x 20.
        int width = Math.min(dialogWidth, w - left - right);
        int x = left + (w - left - right - width) / 2;
        // For example, h 320, top 10 and bottom 180 give at least 130, or more if the content
        // needs it.
        setPosition(x, top, width, Math.max(h - top - bottom, preferredHeight(width)));
    }

    void paintBehind(Canvas c) {
        // Not ready during the transition in or after close.
        if (ready) {
            for (int i = 0; i < getBackdrops().size(); i++) {
                ((Drawable) getBackdrops().elementAt(i)).draw(c, new Rect(0, 0, c.getWidth(), c.getHeight()));
            }
        }
    }
}
