/**
 * Menu item that, after the base perform, ends the application through destroyApp(true).
 */
final class ExitCommand extends MenuItem {

    ExitCommand(BaseForm owner, String text) {
        super(text);
    }

    public final void perform(CommandEvent ce) {
        super.perform(ce);
        OnePassword.APP_INST.destroyApp(true);
    }
}
