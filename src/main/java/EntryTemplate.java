/**
 * The Add Login page: Title, Login, URL and Notes; Save stores them as a new login unless the
 * Title or Login is blank.
 */
public final class EntryTemplate extends BaseForm implements CommandListener2 {

    /**
     * Set just before PasswordStorage.addEntry, which takes no arguments.
     */
    static String name;
    static String login;
    static String url;
    static String notes;

    private final Item nameField;
    private final Item loginField;
    private final Item urlField;
    private final Item notesField;

    public EntryTemplate(String title, String address) {
        super("Add Login");
        setLayout(new Layout(2));
        setTransition(Delays.create(700));

        nameField = field(this, "Title", title);
        loginField = field(this, "Login", "");
        urlField = field(this, "URL", address);
        notesField = field(this, "Notes", "");
        addButton("Save", this);
        addCommand(new BackCommand(this, "Back"));
    }

    /** A label and under it a field with the given text. */
    static Item field(BaseForm form, String label, String text) {
        // The label is added before the field, so it shows above it.
        Item item = new Item();
        item.setText(text);
        form.add(new Label(label));
        form.add(item);
        return item;
    }

    public final void perform(CommandEvent ce) {
        // A Title or Login of only spaces counts as blank, while URL and Notes may be empty.
        if (nameField.getValue().trim().length() == 0 || loginField.getValue().trim().length() == 0) {
            ConfirmDialog.blankField = true;
            new ConfirmDialog().show(10, 180, 0, 0, false, false);
            return;
        }
        // Stored as typed, without trimming.
        name = nameField.getValue();
        login = loginField.getValue();
        url = urlField.getValue();
        notes = notesField.getValue();
        PasswordStorage.addEntry();
        new LoginsScreen().show();
    }
}
