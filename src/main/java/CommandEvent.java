/**
 * The press of a button (Command2) or a menu item; a handler that consumes it stops it from going on
 * to the next handler.
 */
public final class CommandEvent {

    private final Object command;
    private boolean consumed;

    public CommandEvent(Object command) {
        this.command = command;
    }

    public final Object getCommand() {
        return command;
    }

    public final void consume() {
        // There is no way to unset it; once consumed the event stays consumed.
        consumed = true;
    }

    public final boolean isConsumed() {
        return consumed;
    }
}
