/**
 * Soft command that goes back to the form that opened its owner.
 */
final class BackCommand extends MenuItem {

    private final BaseForm owner;

    BackCommand(BaseForm owner, String text) {
        super(text);
        this.owner = owner;
    }

    public final void perform(CommandEvent ce) {
        // Does nothing when the owner has no opener.
        owner.back();
    }
}
