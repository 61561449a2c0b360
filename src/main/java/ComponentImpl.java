/*
 * Once made, it puts a full-screen CanvasHost on the app's Display and forwards the host's key,
 * pointer, size and visibility events through static methods to the Dispatcher singleton. Drawing
 * goes through getCanvas and then flush. edit swaps the display to a TextBox with Save and Back
 * commands handled by a TextBoxCommandListener. Static accessors give that listener and the host
 * the text box, the screen shown before it, the edited item and the return transition.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The MIDP side of the toolkit: shows a full-screen CanvasHost, passes its events to the
 * Dispatcher and edits an Item's text in the phone's own TextBox.
 */
final class ComponentImpl implements Component {

    /**
     * Shared by every instance and made together on the first getSaveCommand; backCommand stays
     * null until then, which is why edit asks for the save command before it reads backCommand.
     */
    private static Command saveCommand;
    private static Command backCommand;

    private final CanvasHost host;
    private final TextBoxCommandListener listener = new TextBoxCommandListener(this);
    /** Lays the form out again and redraws it when the canvas comes back after the text box. */
    private final DisplayPair returnTransition = Delays.create(0);
    private TextBox textBox;
    private Displayable previousScreen;
    private Item editedItem;

    ComponentImpl() {
        host = new CanvasHost(this);
        host.setFullScreenMode(true);
        getDisplay().setCurrent(host);
    }

    static Display getDisplay() {
        return Display.getDisplay(OnePassword.APP_INST);
    }

    static TextBox getTextBox(ComponentImpl c) {
        return c.textBox;
    }

    static void setTextBox(ComponentImpl c, TextBox t) {
        c.textBox = t;
    }

    static Displayable getPreviousScreen(ComponentImpl c) {
        return c.previousScreen;
    }

    static Item getEditedItem(ComponentImpl c) {
        return c.editedItem;
    }

    static DisplayPair getReturnTransition(ComponentImpl c) {
        return c.returnTransition;
    }

    static TextBoxCommandListener getListener(ComponentImpl c) {
        return c.listener;
    }

    /**
     * Synchronized so that two threads cannot each make a pair; the labels come from
     * Store.getText.
     */
    static synchronized Command getSaveCommand() {
        if (saveCommand == null) {
            saveCommand = new Command(Store.getInstance().getText("Save"), Command.OK, 1);
            backCommand = new Command(Store.getInstance().getText("Back"), Command.BACK, 2);
        }
        return saveCommand;
    }

    static void keyPressed(ComponentImpl c, int keyCode) {
        Dispatcher.getInstance().keyPressed(keyCode);
    }

    static void keyReleased(ComponentImpl c, int keyCode) {
        Dispatcher.getInstance().keyReleased(keyCode);
    }

    static void pointerPressed(ComponentImpl c, int x, int y) {
        Dispatcher.getInstance().pointerPressed(x, y);
    }

    static void pointerDragged(ComponentImpl c, int x, int y) {
        Dispatcher.getInstance().pointerDragged(x, y);
    }

    static void pointerReleased(ComponentImpl c, int x, int y) {
        Dispatcher.getInstance().pointerReleased(x, y);
    }

    static void sizeChanged(ComponentImpl c, int w, int h) {
        Dispatcher.getInstance().sizeChanged(w, h);
    }

    static void hideNotify(ComponentImpl c) {
        Dispatcher.getInstance().hideNotify();
    }

    static void showNotify(ComponentImpl c) {
        // Every showNotify hands over the same returnTransition, not only the one that follows an
        // edit.
        Dispatcher.getInstance().showNotify(c.returnTransition);
    }

    public final Canvas getCanvas() {
        // A new Canvas is made on each call, over the host's graphics at the host's current size;
        // nothing reaches the screen until flush.
        return new Canvas(host.getGraphics(), host.getWidth(), host.getHeight());
    }

    public final void flush() {
        host.flushGraphics();
    }

    public final int getGameAction(int keyCode) {
        try {
            // getGameAction throws for a key code that is not valid; 0 then matches no game action
            // such as UP or FIRE.
            return host.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * Hidden items are edited in a password box.
     */
    public final void edit(Item item) {
        editedItem = item;
        // Kept so that the text box listener can put back whatever was current before, normally
        // the host.
        previousScreen = getDisplay().getCurrent();
        // The box starts with the item's value and holds at most 256 characters; MIDP's TextBox
        // constructor throws IllegalArgumentException for a longer value.
        textBox = new TextBox(Store.getInstance().getText("Edit"), item.getValue(), 256,
                (item.getMode() & Bounds.HIDDEN) != 0 ? TextField.PASSWORD : TextField.ANY);
        textBox.addCommand(getSaveCommand());
        textBox.addCommand(backCommand);
        textBox.setCommandListener(listener);
        // Replacing the host as current makes MIDP send it hideNotify, which goes on to
        // Dispatcher.hideNotify.
        getDisplay().setCurrent(textBox);
    }
}
