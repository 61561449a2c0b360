/**
 * A button: a press sends a CommandEvent with this button to its listener.
 */
public final class Command2 extends Bounds {

    private String label;
    private int priority;
    private CommandListener2 listener;

    public Command2() {
        this("");
    }

    public Command2(String label) {
        this.label = label;
        setFocusable(true);
        getStyle().setOpacity(255);
        getStyle().setColor(0x3d6bb3);
        getStyle().setFgColor(0xffffff);
        getStyle().setBorder(BorderStyle.ofRectColored(10, 10, 0x1c355e));
        getStyle().setMargin(3, 3, 6, 6);
        getStyle().setInsets(5, 5, 8, 8);
        getFocusStyle().setColor(0xf29c1f);
        getFocusStyle().setFgColor(0x000000);
        getLayout().setAlignment(2);
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String s) {
        label = s;
    }

    /**
     * Priority 1 marks an entry of a list, drawn with its text to the left; others are centred.
     */
    public final void setPriority(int p) {
        priority = p;
        // Only priority 1 aligns left; this overrides any alignment set on the layout skin
        // earlier.
        getLayout().setAlignment(p == 1 ? 0 : 2);
    }

    public final int getPriority() {
        return priority;
    }

    public final void setListener(CommandListener2 l) {
        listener = l;
    }

    int measure(int w) {
        // Always one text line high; a long label is not wrapped.
        return font().getHeight();
    }

    void paintContent(Canvas c) {
        drawText(c, label, contentY());
    }

    void press() {
        // A press with no listener is ignored.
        if (listener != null) {
            listener.perform(new CommandEvent(this));
        }
    }
}
