/*
 * Paints a component's background into a rectangle from the skin held by its Bounds. A skin image
 * is scaled, tiled along one or both axes, or placed by alignment; with no image, the skin's
 * colour or gradient is filled. Gradients are rendered into a bitmap of the exact area, held
 * weakly, and redrawn only when it is collected or resized. cacheCount counts misses, and after
 * enough of them the gradient is drawn straight onto the canvas. When a delegate is set, the child
 * form paints instead.
 */
import java.lang.ref.WeakReference;

final class BackgroundPainter implements Drawable {

    private final Bounds bounds;

    private Drawable delegate;

    private BaseForm child;

    /** Recent cache misses; above the limit the background is drawn directly. */
    private int cacheCount;

    /**
     * Holds the last gradient bitmap weakly, so the garbage collector may reclaim it; a cleared
     * reference counts as a cache miss.
     */
    private WeakReference cachedBitmap;

    public BackgroundPainter(Bounds bounds) {
	this.bounds = bounds;
    }

    /**
     * The form argument is ignored; a non-null delegate makes draw paint the child form instead of
     * the skin.
     */
    public BackgroundPainter(Bounds bounds, BaseForm form, Drawable delegate) {
	this.bounds = bounds;
	this.delegate = delegate;
    }

    public final void setChild(BaseForm child) {
        this.child = child;
    }

    public final BaseForm getChild() {
        return this.child;
    }

    /**
     * Modes 6 and 7 are linear gradients differing only in the last flag; mode 8 is radial, placed
     * in x, y, w, h by the skin's gravity.
     */
    private static void drawWithStyle(Skin skin, Canvas c, int x, int y, int w, int h) {
	// Any mode below 6 or above 8 falls to the default, a flat fill with the skin's colour and
	// alpha.
	switch (skin.getMode()) {
	case 6:
            c.fillGradient(skin.getGradientStart(), skin.getGradientEnd(), x, y, w, h, false);

	    break;
	case 7:
            c.fillGradient(skin.getGradientStart(), skin.getGradientEnd(), x, y, w, h, true);
	    break;
	case 8: {
	    c.setColor(skin.getGradientEnd());
	    c.fillRect(x, y, w, h);
	    // Gravity 0.5 gives a displacement of 0, which puts the radial centre at the area's
	    // centre.
	    int xDisplace = (int)((1.0f - skin.getGravityX()) * w);
	    int yDisplace = (int)((1.0f - skin.getGravityY()) * h);
	    // Example: w = 100 and gravity x 0.25 give (1 - 0.25) * 100 = 75, then 50 - 75 = -25,
	    // shifting the gradient 25 pixels toward smaller x.
	    xDisplace = (w / 2) - xDisplace;
	    yDisplace = (h / 2) - yDisplace;

	    // The radial gradient is a square whose side is the shorter dimension times the skin
	    // scale; example: 200 x 80 at scale 1.5 gives 120.
	    int s = (int)(Math.min(w, h) * skin.getScale());

	    // When drawing into the cached bitmap, the canvas is exactly w x h, so (w - canvas width)
	    // / 2 is 0 and only the gravity shift moves the gradient.
	    c.fillRadialGradient(skin.getGradientStart(), skin.getGradientEnd(),
			      x + (w - c.getWidth()) / 2 + xDisplace, y + (h - c.getHeight()) / 2 + yDisplace,
			      s, s);
	}
	    break;
	default:
            c.setColor(skin.getColor());
            c.fillRectAlpha(x, y, w, h, skin.getAlpha());

	}
    }

    public final void draw(Canvas canvas, Rect r) {
        if (this.delegate != null) {
	    if (this.child != null) {
		this.child.paint(canvas);
	    }
        } else {
	    Skin skin	 = this.bounds.getSkin();
	    int	 x	 = r.getX();
	    int	 y	 = r.getY();
	    int	 width	 = r.getSize().getWidth();
	    int	 height	 = r.getSize().getHeight();

	    if ((width <= 0) || (height <= 0)) {
		return;
	    }

	    Bitmap b = skin.getImage();

	    if (b == null) {
		// Modes 6 and above are the gradients worth caching; lower modes without an image get a
		// flat fill with the skin's alpha.
		if (skin.getMode() >= 6) {
		    if (this.cacheCount < 5) {
			// A hit needs the referent still alive and the exact current size; each hit lowers the
			// miss count by one, and each miss raises it.
			if ( (this.cachedBitmap != null)
			     &&
			     ((b = (Bitmap)this.cachedBitmap.get()) != null)
			     &&
			     (b.getWidth() == width)
			     &&
			     (b.getHeight() == height)
			) {
			    canvas.drawImage(b, x, y);
			    if (this.cacheCount > 0) {
				this.cacheCount--;
			    }
			    return;
			}
			// Example: five misses in a row, as when the size changes on every paint, bring the
			// count to 5, and later calls take the direct path below.
			this.cacheCount++;

			b = Bitmap.create(width, height, -1);
			drawWithStyle(skin, b.getCanvas(), 0, 0, width,height);

			canvas.drawImage(b, x, y);

			this.cachedBitmap =  new WeakReference(b);
			return;
		    } 
		    
		    // After repeated cache misses the background is drawn directly
		    drawWithStyle(skin, canvas, x, y, width,height);
		
		    return;
		} else {
		    canvas.setColor(skin.getColor());
		    canvas.fillRectAlpha(x, y, width, height, skin.getAlpha());
		    return;
		}

	    }

	    int xStep = b.getWidth();
	    int yStep = b.getHeight();

	    switch (skin.getMode()) {

            case 1:
                if ((xStep != width) || (yStep != height)) {
                    // The scaled copy replaces the skin image, so later draws at the same size
                    // find it already sized.
                    skin.setImage(b.scale(width, height), true);
                }
                canvas.drawImage(skin.getImage(), x, y);

                break;

            case 2:
                // The loops run while the offset is at most the size, so the last tiles may extend
                // past the area; example: width 100 with 30-pixel tiles draws at 0, 30, 60 and 90.
                for (int xPos = 0; xPos <= width; xPos += xStep) {
                    for (int yPos = 0; yPos <= height; yPos += yStep) {
                        canvas.drawImage(skin.getImage(), x + xPos, y + yPos);
                    }
                }

                break;

            case 3:
                for (int yPos = 0; yPos <= height; yPos += yStep) {
                    canvas.drawImage(skin.getImage(), x, y + yPos);
                }

                break;

            case 4:
                for (int xPos = 0; xPos <= width; xPos += xStep) {
                    canvas.drawImage(skin.getImage(), x + xPos, y);
                }

                break;

            case 5:
                // The codes place the image as follows: -95 top right, -94 bottom right, -93 left
                // edge centred vertically, -92 right edge centred vertically, -91 centred; any
                // other value draws nothing.
                switch (skin.getAlignment()) {

                case -95:
                    canvas.drawImage(skin.getImage(), (x + width) - xStep, y);

                    break;

                case -94:
                    canvas.drawImage(skin.getImage(), (x + width) - xStep,
                                      (y + height) - yStep);

                    break;

                case -93:
                    canvas.drawImage(skin.getImage(), x,
                                      (y + (height / 2)) - (yStep / 2));

                    break;

                case -92:
                    canvas.drawImage(skin.getImage(), (x + width) - xStep,
                                      (y + (height / 2)) - (yStep / 2));

                    break;

                case -91:
                    canvas.drawImage(skin.getImage(), (x + (width / 2)) - (xStep / 2),
                                      (y + (height / 2)) - (yStep / 2));

                    break;
                }

            default:
                break;
	    }
	}
    }
}
