/*
 * Exercises logins end to end through Phone and through PasswordStorage directly. It covers
 * creating logins from the main menu and the blank template, the numbered titles given to
 * duplicates, deleting with a confirmation, added field pairs, and refusing a title another login
 * already has. Each test starts from freshly made, empty record stores. titles() reads the stored
 * titles back slot by slot, so each assertion shows both the titles and the slots that hold them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class LoginsTest {

    @Before
    public void freshStores() throws Exception {
        Phone.start();
        // Both stores are deleted and then recreated by initStores. The MIDlet is started only
        // once per JVM, so without this, logins from earlier tests would remain.
        RecordStore.deleteRecordStore("RMSofOP");
        RecordStore.deleteRecordStore("RMS1ofOP");
        PasswordStorage.initStores();
    }

    private static void store(String title, String login) {
        // The entry is passed through EntryTemplate's static fields, which addEntry reads. URL and
        // notes are left empty.
        EntryTemplate.name = title;
        EntryTemplate.login = login;
        EntryTemplate.url = "";
        EntryTemplate.notes = "";
        PasswordStorage.addEntry();
    }

    /** The stored titles, slot by slot, "-" for a free slot. */
    private static String titles() {
        PasswordStorage.loadRecordCount();
        StringBuffer sb = new StringBuffer();
        // The loop reads slots from 1 while i * 6 is below recordCount. With recordCount 13, for
        // example, it reads slots 1 and 2.
        for (int i = 1; i * 6 < PasswordStorage.recordCount; i++) {
            PasswordStorage.loadTitle(i);
            sb.append(PasswordStorage.titleSet ? PasswordStorage.title : "-").append(' ');
        }
        return sb.toString().trim();
    }

    private static void openDetails(String title) {
        new LoginsScreen().show();
        Phone.waitFor(LoginsScreen.class);
        Phone.press(title);
        Phone.waitFor(EntryDetails.class);
    }

    private static String shownText() {
        // On the details screen, the first widget is the Alert that shows the entry.
        return ((Alert) Phone.widgets().elementAt(0)).getText();
    }

    @Test
    public void pickingASiteOpensAddLoginFilledIn() {
        new MainMenu().show();
        Phone.waitFor(MainMenu.class);
        Phone.press("Yahoo");
        Phone.waitFor(EntryTemplate.class);
        // Picking a site fills in the title (field 0) and its URL (field 2).
        assertEquals("Yahoo", Phone.field(0).getValue());
        assertEquals("https://mail.yahoo.com", Phone.field(2).getValue());

        new MainMenu().show();
        Phone.waitFor(MainMenu.class);
        Phone.press("Create Login");
        Phone.waitFor(EntryTemplate.class);
        // Create Login opens the template with no title filled in.
        assertEquals("", Phone.field(0).getValue());
    }

    @Test
    public void aNewLoginIsListedAndShown() {
        new EntryTemplate("", "").show();
        Phone.waitFor(EntryTemplate.class);
        Phone.type(Phone.field(0), "Bank");
        Phone.press("Save");
        Phone.waitFor(ConfirmDialog.class);
        // With only the title typed, Save is refused and nothing is stored.
        assertEquals("Field(s) cannot left be blank.", Phone.dialogText());
        Phone.press("Ok");
        Phone.waitFor(EntryTemplate.class);
        assertEquals("", titles());

        Phone.type(Phone.field(1), "me@bank");
        Phone.type(Phone.field(3), "pin 1234");
        Phone.press("Save");
        Phone.waitFor(LoginsScreen.class);
        Phone.press("Bank");
        Phone.waitFor(EntryDetails.class);
        // The details list Title, Login, URL and Notes in that order, and the empty URL is still
        // shown.
        assertEquals("Title : Bank\nLogin : me@bank\nURL : \nNotes : pin 1234", shownText());
    }

    @Test
    public void aTitleThatExistsGetsANumber() {
        store("Gmail", "a");
        store("Gmail", "b");
        store("Gmail", "c");
        // Repeated titles get a number suffix that starts at 1.
        assertEquals("Gmail Gmail1 Gmail2", titles());
    }

    @Test
    public void deleteAsksFirstAndFreesTheSlot() {
        store("First", "a");
        store("Second", "b");
        openDetails("First");
        Phone.press("Delete");
        Phone.waitFor(ConfirmDialog.class);
        assertEquals("Are you sure you want to \n delete?", Phone.dialogText());
        Phone.press("No");
        Phone.waitFor(EntryDetails.class);
        assertEquals("First Second", titles());

        Phone.press("Delete");
        Phone.waitFor(ConfirmDialog.class);
        Phone.press("Yes");
        Phone.waitFor(LoginsScreen.class);
        // "-" means slot 1 is free while Second stays in slot 2. The list then shows only Second's
        // button before the menu buttons.
        assertEquals("- Second", titles());
        assertEquals("Second|Main Menu|Settings|", Phone.labels());

        store("Third", "c");
        // The next login reuses the freed slot 1 instead of taking a new one.
        assertEquals("Third Second", titles());
    }

    @Test
    public void addedFieldsAreStoredAndEdited() {
        store("Mail", "me");
        openDetails("Mail");
        Phone.press("Edit");
        Phone.waitFor(EntryEditor.class);
        Phone.press("Add Field");
        Phone.waitFor(EntryEditor.class);
        // Add Field gives the new pair DefaultFields.DEFAULT_FIRST as its key.
        assertEquals(DefaultFields.DEFAULT_FIRST, EntryEditor.PAIR1_KEY.getValue());
        Phone.type(EntryEditor.PAIR1_KEY, "PIN");
        Phone.type(EntryEditor.PAIR1_VALUE, "4321");
        Phone.type(EntryEditor.NAME_FIELD, "Webmail");
        Phone.press("Save");
        Phone.waitFor(EntryDetails.class);
        // The added pair is shown after Notes. The renamed title replaces the old one in the same
        // slot.
        assertEquals("Title : Webmail\nLogin : me\nURL : \nNotes : \nPIN : 4321", shownText());
        assertEquals("Webmail", titles());
    }

    @Test
    public void fieldPairsAreAppendedToTheLogin() {
        store("Mail", "me");
        // Two calls to saveEntry leave four field strings, the last of which is DEFAULT_SECOND.
        PasswordStorage.saveEntry("Mail");
        PasswordStorage.saveEntry("Mail");
        PasswordStorage.loadEntry("Mail");
        assertTrue(EntryDetails.hasFields);
        assertEquals(4, EntryDetails.fields.length);
        assertEquals(DefaultFields.DEFAULT_SECOND, EntryDetails.fields[3]);
        store("Other", "x");
        PasswordStorage.loadEntry("Other");
        // Loading a login without pairs clears hasFields, so the flag does not carry over from the
        // previous load.
        assertFalse(EntryDetails.hasFields);
    }

    @Test
    public void anotherLoginsTitleIsRefused() {
        store("Alpha", "a");
        store("Beta", "b");
        openDetails("Beta");
        Phone.press("Edit");
        Phone.waitFor(EntryEditor.class);
        Phone.type(EntryEditor.NAME_FIELD, "Alpha");
        Phone.press("Save");
        Phone.waitFor(ConfirmDialog.class);
        assertEquals("The Title you entered already exists. Please change the Title.", Phone.dialogText());
        Phone.press("Ok");
        Phone.waitFor(EntryEditor.class);
        // After the refusal both logins keep their titles and slots.
        assertEquals("Alpha Beta", titles());
    }
}
