import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image; a mutable one made by create can be drawn on through getCanvas.
 */
public class Bitmap {

    private final Image image;

    protected Bitmap(Image image) {
        this.image = image;
    }

    /**
     * A mutable bitmap filled with the given colour; -1 gives white.
     */
    public static Bitmap create(int width, int height, int color) {
        // A new mutable MIDP image starts white; setColor keeps only the low 24 bits, so -1 also
        // fills white.
        Bitmap b = new Bitmap(Image.createImage(width, height));
        Canvas c = b.getCanvas();
        c.setColor(color);
        c.fillRect(0, 0, width, height);
        return b;
    }

    /**
     * Loads a picture from the resources; null when there is none under that name.
     */
    public static Bitmap load(String name) {
        try {
            return new Bitmap(Image.createImage(name));
        } catch (IOException e) {
            // Only a missing or unreadable resource gives null; other exceptions are not caught.
            return null;
        }
    }

    public static Bitmap fromPixels(int[] pixels, int width, int height) {
        return new PixelBitmap(pixels, width, height);
    }

    public final Image getImage() {
        return image;
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }

    public final Canvas getCanvas() {
        return new Canvas(image.getGraphics(), getWidth(), getHeight());
    }

    /**
     * The ARGB pixels, row by row.
     */
    public final int[] getRgb() {
        int[] pix = new int[getWidth() * getHeight()];
        image.getRGB(pix, 0, getWidth(), 0, 0, getWidth(), getHeight());
        return pix;
    }

    /**
     * Nearest-neighbour copy at the new size.
     */
    public final Bitmap scale(int width, int height) {
        int[] src = getRgb();
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source indices round down. Scaling 100 pixels wide to 50 maps x 10 to source x
                // 20.
                dst[y * width + x] = src[(y * getHeight() / height) * getWidth() + x * getWidth() / width];
            }
        }
        return new PixelBitmap(dst, width, height);
    }

    /**
     * Turned clockwise by 90, 180 or 270 degrees; any other angle gives this bitmap.
     */
    public final Bitmap rotate(int degrees) {
        int t;
        switch (degrees) {
            case 90:
                t = Sprite.TRANS_ROT90;
                break;
            case 180:
                t = Sprite.TRANS_ROT180;
                break;
            case 270:
                t = Sprite.TRANS_ROT270;
                break;
            default:
                return this;
        }
        // At 90 and 270 degrees the result has width and height swapped.
        return new Bitmap(Image.createImage(image, 0, 0, getWidth(), getHeight(), t));
    }
}
