/*
 * Handles commands from the text box a ComponentImpl opens for editing: it returns the display to
 * the screen shown before, saves the text through Dispatcher only for the save command, then drops
 * the text box and sets the return transition's flag.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class TextBoxCommandListener implements CommandListener {

    private final ComponentImpl owner;

    TextBoxCommandListener(ComponentImpl o) {
        this.owner = o;
    }

    public final void commandAction(Command c, Displayable d) {

        // Commands from any other Displayable are ignored.
        if (d == ComponentImpl.getTextBox(owner)) {

            ComponentImpl.getDisplay().setCurrent(ComponentImpl.getPreviousScreen(owner));
            if (c == ComponentImpl.getSaveCommand()) {
                String value = ComponentImpl.getTextBox(owner).getString();
                Dispatcher.save(ComponentImpl.getEditedItem(owner),value);
            }
            //removing the textbox after its use
            ComponentImpl.setTextBox(owner, null);

            // The transition that brings the form back is played the other way.
            ComponentImpl.getReturnTransition(owner).setFlag(true);
        }
    }
}
