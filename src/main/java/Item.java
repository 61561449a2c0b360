/**
 * A one-line text field, edited in the phone's own text box. Mode HIDDEN shows stars for the text.
 * After an edit is cancelled the field stays active and offers its own commands, Ok and Back, on
 * the soft keys; onSelect runs once a text is saved.
 */
public class Item extends Bounds {

    /**
     * Starts empty, so the field can be drawn and compared before any edit.
     */
    private String value = "";
    private boolean active;
    private boolean pending;
    private long lastActionTime;
    private final MenuItem[] commands;

    public Item() {
        setFocusable(true);
        getStyle().setOpacity(255);
        getStyle().setBorder(BorderStyle.getInstance());
        getStyle().setMargin(2, 2, 6, 6);
        getStyle().setInsets(5, 5, 6, 6);
        getFocusStyle().setColor(0xfff3c4);
        commands = new MenuItem[] {
            new MenuCommand(this, Store.getInstance().getText("Ok"), 1),
            new MenuCommand(this, Store.getInstance().getText("Back"), 2)
        };
    }

    static void setLastActionTime(Item i, long t) {
        i.lastActionTime = t;
    }

    static void setActive(Item i, boolean a) {
        i.active = a;
    }

    static void setPending(Item i, boolean p) {
        i.pending = p;
    }

    static boolean isPending(Item i) {
        return i.pending;
    }

    public final String getValue() {
        return value;
    }

    public final void setText(String s) {
        value = s;
    }

    /** The field's own soft commands while it is active, else null. */
    final MenuItem[] getCommands() {
        return active ? commands : null;
    }

    /**
     * Opens the text box; a second press within 300 ms of the last action is ignored.
     */
    void press() {
        long now = System.currentTimeMillis();
        // For example, presses at 1000 and 1200 ms ignore the second, while one at 1300 opens.
        if (now - lastActionTime < 300) {
            return;
        }
        lastActionTime = now;
        active = true;
        // Pending lets Dispatcher.save accept a text for this item.
        pending = true;
        Dispatcher.getInstance().edit(this);
    }

    /** Ends editing and leaves the text as it is. */
    final void exit() {
        // Only redraws; active and pending stay as they are.
        Dispatcher.getInstance().repaint();
    }

    /** Goes back into the text box. */
    final void back() {
        pending = true;
        Dispatcher.getInstance().edit(this);
    }

    /**
     * Runs once a text was saved in the text box.
     */
    protected void onSelect() {
        // Clearing both makes getCommands return null and later saves for this item be ignored.
        active = false;
        pending = false;
    }

    int measure(int w) {
        return font().getHeight();
    }

    void paintContent(Canvas c) {
        String s = value;
        if ((getMode() & HIDDEN) != 0) {
            StringBuffer sb = new StringBuffer();
            // One star per character, so the length still shows.
            for (int i = 0; i < s.length(); i++) {
                sb.append('*');
            }
            s = sb.toString();
        }
        drawText(c, new String[] {s}, contentY());
    }
}
