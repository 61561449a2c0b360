/**
 * Edit Login Info: the four fields and one pair of fields per stored pair, five at most. Add Field
 * stores a new pair; Save writes the fields, unless the title is another login's.
 */
public final class EntryEditor extends BaseForm implements CommandListener2 {

    /**
     * These are set anew by each editor's constructor, so static code reaches the fields on show;
     * building another editor replaces them.
     */
    static Item NAME_FIELD;
    static Item LOGIN_FIELD;
    static Item URL_FIELD;
    static Item NOTES_FIELD;
    /**
     * Key and value fields of the stored pairs; any slot past the pairs loaded stays null.
     */
    static Item PAIR1_KEY;
    static Item PAIR1_VALUE;
    static Item PAIR2_KEY;
    static Item PAIR2_VALUE;
    static Item PAIR3_KEY;
    static Item PAIR3_VALUE;
    static Item PAIR4_KEY;
    static Item PAIR4_VALUE;
    static Item PAIR5_KEY;
    static Item PAIR5_VALUE;

    /**
     * Stays null when five pairs are already shown.
     */
    private Command2 addField;

    public EntryEditor() {
        super("Edit Login Info");
        setLayout(new Layout(2));
        setTransition(Delays.create(700));

        NAME_FIELD = EntryTemplate.field(this, "Title", EntryDetails.name);
        LOGIN_FIELD = EntryTemplate.field(this, "Login", EntryDetails.login);
        URL_FIELD = EntryTemplate.field(this, "URL", EntryDetails.url);
        NOTES_FIELD = EntryTemplate.field(this, "Notes", EntryDetails.notes);
        // Takes whole pairs only, capped at five: 7 field strings give 3 pairs and leave the odd
        // last one out, while 12 give 5.
        int pairs = EntryDetails.hasFields ? Math.min(5, EntryDetails.fields.length / 2) : 0;
        Item[] pair = new Item[10];
        for (int i = 0; i < 2 * pairs; i++) {
            pair[i] = new Item();
            pair[i].setText(EntryDetails.fields[i]);
            // On each value index, the key and value are put side by side in a two-column row.
            if (i % 2 == 1) {
                Container row = new Container(new Constraints(1, 2));
                row.add(pair[i - 1]);
                row.add(pair[i]);
                add(row);
            }
        }
        PAIR1_KEY = pair[0];
        PAIR1_VALUE = pair[1];
        PAIR2_KEY = pair[2];
        PAIR2_VALUE = pair[3];
        PAIR3_KEY = pair[4];
        PAIR3_VALUE = pair[5];
        PAIR4_KEY = pair[6];
        PAIR4_VALUE = pair[7];
        PAIR5_KEY = pair[8];
        PAIR5_VALUE = pair[9];
        if (pairs < 5) {
            addField = addButton("Add Field", this);
        }
        addButton("Save", this);
        addCommand(new BackCommand(this, "Back"));
    }

    void back() {
        // Reloads the entry from storage before Login Info is built, so EntryDetails no longer
        // holds unsaved edits.
        PasswordStorage.loadEntry(EntryDetails.selectedName);
        new EntryDetails().show(true);
    }

    /** Whether a stored login other than the one on show has this title. */
    private static boolean titleTaken(String title) {
        PasswordStorage.loadRecordCount();
        // Checks every sixth record: with recordCount 20, i runs from 1 to 3.
        for (int i = 1; i * 6 < PasswordStorage.recordCount; i++) {
            PasswordStorage.loadTitle(i);
            // A match with the login's own title is ignored, so saving without renaming passes.
            if (PasswordStorage.titleSet && PasswordStorage.title.equals(title) && !title.equals(EntryDetails.selectedName)) {
                return true;
            }
        }
        return false;
    }

    public final void perform(CommandEvent ce) {
        if (ce.getCommand() == addField) {
            // Saves under the current title, reads the entry back into EntryDetails and builds a
            // fresh editor from it.
            PasswordStorage.saveEntry(EntryDetails.selectedName);
            PasswordStorage.loadEntry(EntryDetails.selectedName);
            new EntryEditor().show();
        } else if (titleTaken(NAME_FIELD.getValue())) {
            ConfirmDialog.titleExists = true;
            new ConfirmDialog().show(10, 180, 0, 0, false, false);
        } else {
            // Saves while selectedName still holds the old title; only afterwards does it take the
            // new one, which is used to load the entry for Login Info.
            PasswordStorage.saveEntryDetails(EntryDetails.selectedName);
            EntryDetails.selectedName = NAME_FIELD.getValue();
            PasswordStorage.loadEntry(EntryDetails.selectedName);
            new EntryDetails().show();
        }
    }
}
