/**
 * Menu item whose perform opens a new SettingsScreen form.
 */
final class OpenCommand extends MenuItem {

    OpenCommand(LockScreen owner, String text) {
        super(text);
    }

    public final void perform(CommandEvent ce) {
        new SettingsScreen().show();
    }
}
