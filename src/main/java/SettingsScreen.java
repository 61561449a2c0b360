/**
 * Change Password (asks the current password first), Help and Information.
 */
public final class SettingsScreen extends BaseForm implements CommandListener2 {

    /**
     * These two are kept so perform can tell the buttons apart. Information needs no field because
     * it is the fallback branch.
     */
    private final Command2 changePassword;
    private final Command2 help;

    public SettingsScreen() {
        super("Settings");
        setLayout(new Layout(2));
        setTransition(Delays.create(700));

        changePassword = addButton("Change Password", this);
        help = addButton("Help", this);
        addButton("Information", this);
        addCommand(new BackCommand(this, "Back"));
    }

    public final void perform(CommandEvent ce) {
        if (ce.getCommand() == changePassword) {
            // This is set before the lock screen opens. Once the current password is accepted,
            // PasswordScreen asks for a new one, as PasswordTest checks.
            PasswordScreen.changingPassword = true;
            new LockScreen().show();
        } else if (ce.getCommand() == help) {
            new HelpScreen().show();
        } else {
            new InfoScreen().show();
        }
    }
}
