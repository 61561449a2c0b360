/**
 * Asks for the master password: the stored one opens the Main Menu, or the new password screen
 * while the password is being changed; any other shows the mismatch message.
 */
public final class LockScreen extends BaseForm implements CommandListener2 {

    /** The text of the password field, set by SelectCommand once edited. */
    static String enteredPassword;

    public LockScreen() {
        super("One Password");
        // Cleared for each new lock screen, so an earlier entry never unlocks it.
        enteredPassword = "";
        setLayout(new Layout(2));
        setTransition(Delays.create(700));

        Label label = new Label("Enter Your Password");
        label.setMode(Bounds.CENTER);
        label.getLayout().setMargin(40, 5, 0, 0);
        Item field = new SelectCommand(this);
        field.setMode(Bounds.HIDDEN);
        Container fieldContainer = new Container(new Layout(2));
        fieldContainer.add(field);
        fieldContainer.getLayout().setMargin(0, 5, 40, 40);
        add(label);
        add(fieldContainer);
        addButton("Unlock", this);
        addCommand(new ExitCommand(this, "Exit"));
        addCommand(new OpenCommand(this, "Settings"));
    }

    public final void perform(CommandEvent ce) {
        // Reloaded on every try, so a changed password counts at once.
        PasswordStorage.loadPassword();
        if (enteredPassword.equals(PasswordStorage.password)) {
            // While the password is being changed, the right password leads to the new password
            // screen instead of the menu.
            if (PasswordScreen.changingPassword) {
                new PasswordScreen().show();
            } else {
                new MainMenu().show();
            }
        } else {
            // The flag tells ConfirmDialog which message to show.
            ConfirmDialog.passwordMismatch = true;
            new ConfirmDialog().show(10, 180, 0, 0, false, false);
        }
    }
}
