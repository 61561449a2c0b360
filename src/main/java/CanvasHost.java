/*
 * Routes every key, pointer, show, hide and size event of a GameCanvas to static ComponentImpl
 * methods, passing the owner fixed at construction, and keeps one Graphics object for all drawing.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class CanvasHost extends GameCanvas {

   private Graphics gr;
   private final ComponentImpl owner;
   
   /**
    * Static, so the count spans every instance, not one canvas.
    */
   static int sizeChangedCalls=0;

   CanvasHost(ComponentImpl o) {
      // false lets key events reach keyPressed and keyReleased.
      super(false);
      this.owner = o;
   }

   public final Graphics getGraphics() {
      // Caches the first Graphics, since GameCanvas creates a new one on each call.
      if (gr == null) {
         gr = super.getGraphics();
      }
      return gr;
   }

   protected final void keyPressed(int keyCode) {
      ComponentImpl.keyPressed(owner, keyCode);
   }

   protected final void keyReleased(int keyCode) {
      ComponentImpl.keyReleased(owner, keyCode);
   }

   protected final void pointerDragged(int x, int y) {
      ComponentImpl.pointerDragged(owner, x, y);
   }

   protected final void pointerPressed(int x, int y) {
      ComponentImpl.pointerPressed(owner, x, y);
   }

   protected final void pointerReleased(int x, int y) {
      ComponentImpl.pointerReleased(owner, x, y);
   }

   protected final void sizeChangedMainApp(int w, int h) {
      ComponentImpl.sizeChanged(owner, w, h);
   }

   protected final void hideNotify() {
      ComponentImpl.hideNotify(owner);
   }

   protected final void showNotify() {
      ComponentImpl.showNotify(owner);
   }

protected final void sizeChanged(int w, int h) {
	sizeChangedCalls++;
    // Only the second call, counted across all instances, is dropped; calls 1, 3 and 4 are
    // forwarded.
    if(sizeChangedCalls==2){
       return;
    }
	sizeChangedMainApp(w,h);
	
}



}
