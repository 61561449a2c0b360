/**
 * Second password field: records its text in PasswordScreen.storedPassword, empty until edited.
 */
final class ConfirmField extends Item {

    ConfirmField(PasswordScreen owner) {
        PasswordScreen.storedPassword = getValue();
    }

    protected final void onSelect() {
        super.onSelect();
        PasswordScreen.storedPassword = getValue();
    }
}
