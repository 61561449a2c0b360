import java.util.Vector;

/**
 * Listeners in the order they were added; change notices reach only the ChangeListeners.
 */
public final class ListenerList {

    private final Vector listeners = new Vector();

    public final void add(Listener l) {
        listeners.addElement(l);
    }

    public final void remove(Listener l) {
        // Only the first equal entry is removed, so a listener added twice stays once.
        listeners.removeElement(l);
    }

    public final void notifyChange(int oldValue, int newValue) {
        for (int i = 0; i < listeners.size(); i++) {
            Object l = listeners.elementAt(i);
            // Other Listener kinds stay in the list but get no change notice.
            if (l instanceof ChangeListener) {
                ((ChangeListener) l).stateChanged(oldValue, newValue);
            }
        }
    }
}
