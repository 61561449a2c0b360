/**
 * The password field of LockScreen: its text, once saved, is recorded in LockScreen.enteredPassword.
 */
final class SelectCommand extends Item{

    SelectCommand(LockScreen owner) {
    }

    protected final void onSelect() {
        super.onSelect();

        // Reads the text after super.onSelect so base selection handling runs first.
        LockScreen.enteredPassword = getValue();
    }
}
