/**
 * Something that draws itself in a given rectangle of a canvas.
 */
public interface Drawable {
   /**
    * r is the area to fill, and Form passes the whole canvas.
    */
   void draw(Canvas c, Rect r);
}
