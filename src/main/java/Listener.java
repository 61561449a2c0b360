/**
 * Marks an object that a DataModel can hold in one of its listener lists.
 */
public interface Listener {
}
