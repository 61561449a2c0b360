import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * A screen: a title bar, the content (a Container that scrolls to keep the focused widget in
 * sight) and a bar with the soft commands, the first on the left soft key, the second on the right.
 */
public class BaseForm extends Container {

    /**
     * Raw key codes, checked before game actions, for the left and right soft keys.
     */
    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;

    private final String title;
    private final Vector commands = new Vector();
    private DisplayPair transition;
    private Bounds focused;
    private Bounds pressed;
    private int lastY;
    private boolean scrollable = true;
    private int scrollY;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set from outside; back() does nothing while it is null.
     */
    BaseForm opener;

    public BaseForm() {
        this(null);
    }

    public BaseForm(String title) {
        this.title = title;
        getStyle().setOpacity(255);
        getStyle().setColor(0xeef2f7);
        getStyle().setInsets(6, 6, 4, 4);
    }

    /** The transition that brings the form in. */
    public final void setTransition(DisplayPair p) {
        transition = p;
    }

    final DisplayPair getTransition() {
        return transition;
    }

    /** The transition that takes the form away when going back, if it has one of its own. */
    DisplayPair getExit() {
        return null;
    }

    /**
     * A picture that fills the form.
     */
    public final void setContent(Bitmap b) {
        getStyle().setImage(b, false);
        getStyle().setMode(1);
    }

    public final void addRegion(Bounds b) {
        add("Center", b);
    }

    public final void addRegion(String region, Bounds b) {
        add(region, b);
    }

    /** Adds a button whose presses go to the listener. */
    final Command2 addButton(String label, CommandListener2 l) {
        Command2 b = new Command2(label);
        b.setListener(l);
        add(b);
        return b;
    }

    public final void addCommand(MenuItem m) {
        commands.addElement(m);
    }

    public final void setScrollable(boolean s) {
        scrollable = s;
    }

    boolean isScrollable() {
        return scrollable;
    }

    public final Container getContainer() {
        return this;
    }

    public final void show() {
        show(false);
    }

    /**
     * Shown on the MIDP event thread; going back plays the transition the other way.
     */
    final void show(boolean back) {
        ComponentImpl.getDisplay().callSerially(new TaskRunner(this, null, back));
    }

    /** Back to the form that opened this one. */
    void back() {
        if (opener != null) {
            opener.show(true);
        }
    }

    private int barHeight() {
        // Without a title there is neither a title bar nor a soft bar. With a 14-pixel font the
        // bar is 20 high.
        return title == null ? 0 : Font.getDefaultFont().getHeight() + 6;
    }

    /**
     * Takes the screen of the given size, lays the content out and focuses its first widget.
     */
    void place(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        position(w, h);
        refresh();
        // The focus is set only the first time, so a later resize keeps the focused widget.
        if (focused == null) {
            moveFocus(1);
        }
    }

    /** Places the form's box: between the title and soft bars. */
    void position(int w, int h) {
        // Both bars share one height, so a 320-high screen with 20-pixel bars gives y 20 and
        // height 280.
        setPosition(0, barHeight(), w, h - 2 * barHeight());
    }

    final Bounds getFocused() {
        return focused;
    }

    private Vector focusable() {
        Vector v = new Vector();
        collectFocusable(v);
        return v;
    }

    /**
     * The next (1) or previous (-1) focusable widget, round the end.
     */
    final void moveFocus(int dir) {
        Vector v = focusable();
        if (v.size() > 0) {
            int i = v.indexOf(focused);
            // With no focus, or a focused widget no longer in the list, the first widget is taken
            // whatever the direction. Adding the size keeps the index from going negative: with 3
            // widgets, 0 - 1 gives index 2.
            i = i < 0 ? 0 : (i + dir + v.size()) % v.size();
            focused = (Bounds) v.elementAt(i);
            if (scrollable) {
                // The top check runs first, so a widget taller than the view ends up with its
                // bottom edge in sight.
                if (focused.getY() - scrollY < getY()) {
                    scrollY = focused.getY() - getY();
                }
                if (focused.getY() + focused.getHeight() - scrollY > getY() + getHeight()) {
                    scrollY = focused.getY() + focused.getHeight() - getY() - getHeight();
                }
            }
        }
    }

    /** The two soft commands: the active field's own, else the form's. */
    final MenuItem softCommand(int side) {
        // The item's command array is indexed by side and must hold both sides.
        if (focused instanceof Item && ((Item) focused).getCommands() != null) {
            return ((Item) focused).getCommands()[side];
        }
        return commands.size() > side ? (MenuItem) commands.elementAt(side) : null;
    }

    /**
     * Runs the soft command on that side; an event the field's command does not consume goes on
     * to the form's own command.
     */
    final void softKey(int side) {
        MenuItem[] own = focused instanceof Item ? ((Item) focused).getCommands() : null;
        MenuItem form = commands.size() > side ? (MenuItem) commands.elementAt(side) : null;
        // One event is shared by both handlers, so a field's command that consumes it keeps the
        // form's command from running.
        CommandEvent ce = new CommandEvent(own != null ? own[side] : form);
        if (own != null && own[side].isEnabled()) {
            own[side].perform(ce);
        }
        if (!ce.isConsumed() && form != null && form.isEnabled()) {
            form.perform(ce);
        }
    }

    void keyPressed(int keyCode, int action) {
        if (keyCode == SOFT_LEFT || keyCode == SOFT_RIGHT) {
            softKey(keyCode == SOFT_LEFT ? 0 : 1);
        } else if (focused == null) {
            // Nothing to focus: up and down scroll the content a line at a time.
            int line = Font.getDefaultFont().getHeight();
            if (action == javax.microedition.lcdui.Canvas.UP) {
                scrollBy(-line);
            } else if (action == javax.microedition.lcdui.Canvas.DOWN) {
                scrollBy(line);
            }
        } else if (!focused.keyPressed(action)) {
            if (action == javax.microedition.lcdui.Canvas.UP || action == javax.microedition.lcdui.Canvas.LEFT) {
                moveFocus(-1);
            } else if (action == javax.microedition.lcdui.Canvas.DOWN || action == javax.microedition.lcdui.Canvas.RIGHT) {
                moveFocus(1);
            }
        }
    }

    void keyReleased(int action) {
        // Fire acts on release, not on press.
        if (action == javax.microedition.lcdui.Canvas.FIRE && focused != null) {
            focused.press();
        }
    }

    /** Scrolls a scrollable form's content, no further than its end. */
    private void scrollBy(int dy) {
        if (scrollable) {
            // When the content fits, the upper bound is negative and the outer max keeps scrollY
            // at 0.
            scrollY = Math.max(0, Math.min(scrollY + dy, measure(contentWidth()) - contentHeight()));
        }
    }

    void pointerPressed(int x, int y) {
        pressed = null;
        // The soft bar exists only with a title; the left half of the bar is the left soft key.
        if (title != null && y >= screenHeight - barHeight()) {
            softKey(x < screenWidth / 2 ? 0 : 1);
            return;
        }
        Vector v = focusable();
        // Searched from the end, so the last focusable widget containing the point wins.
        for (int i = v.size() - 1; i >= 0; i--) {
            Bounds b = (Bounds) v.elementAt(i);
            // The content is painted shifted up by scrollY, so screen y is moved into content
            // coordinates.
            if (b.contains(x, y + scrollY)) {
                focused = pressed = b;
                break;
            }
        }
        lastY = y;
    }

    void pointerDragged(int x, int y) {
        if (pressed != null) {
            pressed.drag(y - lastY);
        } else {
            // With no widget pressed, dragging scrolls the form opposite to the finger.
            scrollBy(lastY - y);
        }
        lastY = y;
    }

    void pointerReleased(int x, int y) {
        if (pressed != null && pressed.contains(x, y + scrollY)) {
            pressed.press();
        }
        pressed = null;
    }

    /** What lies behind the content: the form's colour over the whole screen. */
    void paintBehind(Canvas c) {
        c.setColor(getStyle().getColor());
        c.fillRect(0, 0, screenWidth, screenHeight);
    }

    /**
     * The whole screen: content first, then the title and soft bars over it.
     */
    void paint(Canvas c) {
        int bar = barHeight();
        // The background is filled before the translation so it covers the whole screen.
        paintBehind(c);
        c.translate(0, -scrollY);
        super.paint(c);
        // The translation is undone before the bars, so they stay put while the content scrolls.
        c.translate(0, scrollY);
        if (title != null) {
            Font f = Font.getDefaultFont();
            c.setFont(f);
            c.setColor(0x1c355e);
            c.fillRect(0, 0, screenWidth, bar);
            c.fillRect(0, screenHeight - bar, screenWidth, bar);
            c.setColor(0xffffff);
            c.drawString(title, (screenWidth - f.stringWidth(title)) / 2, 3);
            MenuItem left = softCommand(0);
            MenuItem right = softCommand(1);
            if (left != null) {
                c.drawString(left.getLabel(), 4, screenHeight - bar + 3);
            }
            if (right != null) {
                c.drawString(right.getLabel(), screenWidth - 4 - f.stringWidth(right.getLabel()), screenHeight - bar + 3);
            }
        }
    }
}
