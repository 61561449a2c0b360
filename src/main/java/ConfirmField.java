/**
 * Second password field: records its text in PasswordScreen.confirmedPassword, empty until edited.
 */
final class ConfirmField extends Item {

    ConfirmField(PasswordScreen owner) {
        // Item's value starts as "", so this resets the confirmation to empty each time the form
        // is built.
        PasswordScreen.confirmedPassword = getValue();
    }

    protected final void onSelect() {
        super.onSelect();
        // Copied after super.onSelect, once a saved text is in the field.
        PasswordScreen.confirmedPassword = getValue();
    }
}
