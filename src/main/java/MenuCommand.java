/**
 * Runs a menu item's action on its owner Item: the event is always consumed, priority 1 records
 * the time, clears active and pending and exits, and priority 2 goes back.
 */
final class MenuCommand extends MenuItem {

    private final Item owner;

    MenuCommand(Item owner, String name, int type) {
        super(name, type);
        this.owner = owner;
    }

    public final void perform(CommandEvent cmd) {
        cmd.consume();

        switch (this.getPriority()) {

        case 1:
	    Item.setLastActionTime(owner, System.currentTimeMillis());
	    Item.setActive(owner, false);
	    Item.setPending(owner, false);
            owner.exit();

            break;
        case 2:
            owner.back();
            break;
        }
    }
}
