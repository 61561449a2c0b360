/**
 * Holds a left and right Bounds pair for Switchable implementations, which still define isActive
 * and setHost. Setting the screens refreshes each one that is a non-null Container, and
 * clearScreens drops both references. setFlag returns the pair itself so calls can be chained, and
 * onShow does nothing unless overridden.
 */
public abstract class DisplayPair implements Switchable {

   private Bounds leftScreen;
   private Bounds rightScreen;

   public final void setScreens(Bounds left, Bounds right) {
      leftScreen = left;
      rightScreen = right;
   
      if (left != null) {
         if (left instanceof Container) {
            ((Container) left).refresh();
         }
      }
   
      if (right != null) {
         if (right instanceof Container) {
            ((Container) right).refresh();
         }
      }
   }

   public void onShow() {
   
   }

   public final Bounds getRightScreen() {
      return rightScreen;
   }

   public final Bounds getLeftScreen() {
      return leftScreen;
   }

   public void clearScreens() {
      leftScreen = rightScreen = null;
   }

   /**
    * The base has no flag of its own; a pair that plays both ways overrides this.
    */
   public DisplayPair setFlag(boolean f) {
      return this;
   }

   public abstract boolean isActive();

   public abstract void setHost(Canvas c);
}
