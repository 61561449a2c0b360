/**
 * First password field: records its text in PasswordScreen.enteredPassword, empty until edited.
 */
final class PasswordField extends Item {

    PasswordField(PasswordScreen owner) {
        PasswordScreen.enteredPassword = getValue();
    }

    protected final void onSelect() {
        super.onSelect();
        // Read after super.onSelect, so the text recorded is the one the selection leaves.
        PasswordScreen.enteredPassword = getValue();
    }
}
