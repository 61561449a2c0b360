/**
 * Item whose label, once selected, becomes the name recorded in LockScreen.selectedName.
 */
final class SelectCommand extends Item{

    SelectCommand(LockScreen owner) {
    }

    protected final void onSelect() {
        super.onSelect();

        // Reads the label after super.onSelect so base selection handling runs first.
        LockScreen.selectedName = getValue();
    }
}
