/**
 * What the toolkit needs of the phone: a canvas to draw on and show, and a text box to edit in.
 */
public interface Component {

    Canvas getCanvas();

    /** Puts what was drawn on the screen. */
    void flush();

    /** Opens the phone's text box for the item's text. */
    void edit(Item item);

    /**
     * The implementation here returns 0 for a key code with no game action.
     */
    int getGameAction(int keyCode);
}
