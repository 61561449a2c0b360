/*
 * Checks setting, refusing, unlocking and changing the master password through the real screens.
 * Before each test the stored password is reset to "EMPTY", because the MIDlet and its stores live
 * for the whole JVM. Messages are compared exactly, and after Ok the user stays on the same
 * screen. The last test runs the whole change flow: lock screen, then new password, then the old
 * password no longer unlocks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PasswordTest {

    private static final String SHORT = "Please Enter Atleast 6 Characters for Password.";
    private static final String MISMATCH = "Password Mismatch. Please Try Again.";

    @Before
    public void startWithoutPassword() {
        Phone.start();
        // Starting from "EMPTY" lets shortAndMismatchedPasswordsAreRefused expect passwordSet to
        // be false after its refused attempts.
        PasswordStorage.savePassword("EMPTY");
    }

    private static void enter(String first, String second, String button) {
        Phone.type(Phone.field(0), first);
        Phone.type(Phone.field(1), second);
        Phone.press(button);
    }

    private static void unlockWith(String password) {
        Phone.type(Phone.field(0), password);
        Phone.press("Unlock");
    }

    /** The dialog shows only this message, and Ok leaves the user where they were. */
    private static void expectMessage(String message, Class stays) {
        Phone.waitFor(ConfirmDialog.class);
        assertEquals(message, Phone.dialogText());
        Phone.press("Ok");
        Phone.waitFor(stays);
    }

    @Test
    public void settingThePasswordOpensTheMainMenu() {
        new HomeScreen().show();
        Phone.waitFor(HomeScreen.class);
        Phone.press("Set Password");
        Phone.waitFor(PasswordScreen.class);
        enter("secret1", "secret1", "Enter Password");
        Phone.waitFor(MainMenu.class);
        PasswordStorage.loadPassword();
        assertEquals("secret1", PasswordStorage.password);
    }

    @Test
    public void shortAndMismatchedPasswordsAreRefused() {
        new PasswordScreen().show();
        Phone.waitFor(PasswordScreen.class);
        // Pressing with both fields still empty gets the length message.
        Phone.press("Enter Password");
        expectMessage(SHORT, PasswordScreen.class);
        // Five characters are still too short; at least six are needed.
        enter("abcde", "abcde", "Enter Password");
        expectMessage(SHORT, PasswordScreen.class);
        // With a valid length, differing entries get the mismatch message instead.
        enter("secret1", "secret2", "Enter Password");
        expectMessage(MISMATCH, PasswordScreen.class);
        PasswordStorage.loadPassword();
        assertFalse(PasswordStorage.passwordSet);
    }

    @Test
    public void onlyTheStoredPasswordUnlocks() {
        PasswordStorage.savePassword("secret1");
        new LockScreen().show();
        Phone.waitFor(LockScreen.class);
        Phone.press("Unlock");
        expectMessage(MISMATCH, LockScreen.class);
        // A prefix of the stored password is refused.
        unlockWith("secret");
        expectMessage(MISMATCH, LockScreen.class);
        unlockWith("secret1");
        Phone.waitFor(MainMenu.class);
    }

    @Test
    public void changingThePasswordAsksTheCurrentOneFirst() {
        PasswordStorage.savePassword("secret1");
        new SettingsScreen().show();
        Phone.waitFor(SettingsScreen.class);
        Phone.press("Change Password");
        Phone.waitFor(LockScreen.class);
        unlockWith("wrong12");
        expectMessage(MISMATCH, LockScreen.class);
        unlockWith("secret1");
        Phone.waitFor(PasswordScreen.class);
        enter("newpass1", "newpass1", "Enter New Password");
        Phone.waitFor(MainMenu.class);

        new LockScreen().show();
        Phone.waitFor(LockScreen.class);
        // After the change the old password is refused and only the new one unlocks.
        unlockWith("secret1");
        expectMessage(MISMATCH, LockScreen.class);
        unlockWith("newpass1");
        Phone.waitFor(MainMenu.class);
        assertTrue(PasswordStorage.passwordSet);
    }
}
