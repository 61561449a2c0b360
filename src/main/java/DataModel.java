/*
 * Keeps items in a Vector with a selected index, reading items by index and notifying
 * ChangeListeners whenever the selection is set.
 */
import java.util.Vector;

public class DataModel {

    private Vector items;
    /**
     * setSelectedIndex notifies changeListeners, not this list.
     */
    private ListenerList listeners = new ListenerList();
    private ListenerList changeListeners = new ListenerList();
    private int selectedIndex = 0;
    public Object getItem(int index) {
        // A negative index or one at least size() gives null, not an exception; with 3 items,
        // index 3 returns null.
        if(index >= size() || index < 0) {
            return null;
        }
        return items.elementAt(index);
    }

    public int size() {
        return items.size();
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }
    public void setSelectedIndex(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        // Listeners get the old and new index even when they are equal, and the index is not
        // range-checked.
        changeListeners.notifyChange(oldIndex, selectedIndex);
    }
    public void addListener(Listener l) {
        listeners.add(l);
    }
    public void removeListener(Listener l) {
        listeners.remove(l);
    }
    public void addChangeListener(ChangeListener l) {
        changeListeners.add(l);
    }
    public void removeChangeListener(ChangeListener l) {
        changeListeners.remove(l);
    }
    public DataModel() {
        items = new Vector();
    }

    public DataModel(Vector newItemsVector) {
        // The given Vector itself is kept, so the caller's later changes show through.
        items = newItemsVector;
    }
}
