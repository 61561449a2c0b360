import javax.microedition.io.ConnectionNotFoundException;

/**
 * Login Info: the login that loadEntry read, with every added field pair; Delete, Move to the
 * WebSite and Edit. Back goes to a fresh Logins.
 */
public final class EntryDetails extends BaseForm implements CommandListener2 {

    /**
     * The constructor reads these, so they must be set before a new EntryDetails is built.
     */
    static String name;
    static String login;
    static String url;
    static String notes;
    static boolean hasFields;
    /** Field names and values in turn. */
    static String[] fields;
    /** The title of the login on show. */
    static String selectedName;

    private final Command2 delete;
    private final Command2 website;

    public EntryDetails() {
        super("Login Info");
        setLayout(new Layout(2));
        setTransition(Delays.create(700));

        StringBuffer sb = new StringBuffer();
        sb.append("Title : ").append(name).append("\nLogin : ").append(login);
        sb.append("\nURL : ").append(url).append("\nNotes : ").append(notes);
        // Pairs are read only when hasFields is set, and an odd last name without a value is
        // skipped.
        for (int i = 0; hasFields && i + 1 < fields.length; i += 2) {
            sb.append('\n').append(fields[i]).append(" : ").append(fields[i + 1]);
        }
        add(new Alert(sb.toString()));
        delete = addButton("Delete", this);
        website = addButton("Move to the WebSite", this);
        addButton("Edit", this);
        addCommand(new BackCommand(this, "Back"));
    }

    void back() {
        new LoginsScreen().show(true);
    }

    public final void perform(CommandEvent ce) {
        if (ce.getCommand() == delete) {
            new ConfirmDialog().show(10, 180, 0, 0, false, false);
        } else if (ce.getCommand() == website) {
            try {
                // The phone is handed the URL; if that fails, the error is only printed and this
                // form stays.
                OnePassword.APP_INST.platformRequest(url);
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Any command other than Delete and the website, such as Edit, opens the editor.
            new EntryEditor().show();
        }
    }
}
