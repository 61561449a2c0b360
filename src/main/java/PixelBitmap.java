import javax.microedition.lcdui.Image;

/**
 * A bitmap made from ARGB pixels; the alpha of each pixel is kept.
 */
public final class PixelBitmap extends Bitmap {

    public PixelBitmap(int[] pixels, int width, int height) {
        // true keeps each pixel's alpha; false would make every pixel opaque.
        super(Image.createRGBImage(pixels, width, height, true));
    }
}
