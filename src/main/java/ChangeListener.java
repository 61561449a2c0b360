/**
 * Told when a value, such as a model's selected index, changes from one number to another.
 */
public interface ChangeListener extends Listener {
   /**
    * Both values are given, so a listener need not keep the previous one itself.
    */
   void stateChanged(int oldValue, int newValue);
}
