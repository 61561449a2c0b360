/**
 * Receives the commands of buttons and menu items.
 */
public interface CommandListener2 {
   /**
    * A listener shared by several buttons can tell them apart by ce.getCommand().
    */
   void perform(CommandEvent ce);
}
