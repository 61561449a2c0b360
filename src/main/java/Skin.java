import java.lang.ref.WeakReference;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * The look of one widget: colours, alpha and opacity, background mode and picture, gradient,
 * border, font, margins, paddings and alignment. Every change is told to the StyleChangeListeners
 * by the property's name.
 */
public final class Skin {

    /** Flag bits of the properties that were set on this skin itself rather than copied in. */
    static final int FONT = 0x10;
    static final int BG_IMAGE = 0x20;
    static final int TRANSPARENCY = 0x80;
    static final int PADDING = 0x100;
    static final int MARGIN = 0x200;
    static final int BORDER = 0x400;

    /**
     * The scaled or masked picture of BorderStyle, kept weakly so it can be reclaimed, and the
     * corner arcs it was masked with.
     */
    WeakReference cachedMask;
    int cachedArcWidth, cachedArcHeight;

    private final BackgroundPainter background;
    private final Vector listeners = new Vector();
    /**
     * Holds the bits above. A set bit means this skin's own value, and a cleared bit means a
     * copied one.
     */
    private int flags;

    private int mode;
    /**
     * The background defaults to white until a colour is set.
     */
    private int color = 0xffffff;
    private int fgColor;
    private int alpha = -1;
    private int transparency = 255;
    private int gradientStart;
    private int gradientEnd;
    private float gravityX = 0.5f;
    private float gravityY = 0.5f;
    private float scale = 1.0f;
    private Bitmap image;
    private int alignment = -1;
    private BorderStyle border;
    private Font font = Font.getDefaultFont();
    /** Top, bottom, left and right. */
    private final int[] margin = new int[4];
    private final int[] padding = new int[4];

    public Skin(Bounds owner) {
        // The painter stays bound to this owner for the skin's whole life.
        background = new BackgroundPainter(owner);
    }

    public static int getFlags(Skin s) {
        return s.flags;
    }

    public final void addStyleChangeListener(StyleChangeListener l) {
        listeners.addElement(l);
    }

    /**
     * inherits clears the bit and an own value sets it. A bit of 0 leaves the flags as they are,
     * but listeners are still told.
     */
    private void changed(String elem, int bit, boolean inherits) {
        if (inherits) {
            flags &= ~bit;
        } else {
            flags |= bit;
        }
        // The flags are updated before any listener runs. size() is read on every pass, so a
        // listener added during the loop is told too.
        for (int i = 0; i < listeners.size(); i++) {
            ((StyleChangeListener) listeners.elementAt(i)).copyProperty(elem, this);
        }
    }

    public final BackgroundPainter getBackground() {
        return background;
    }

    public final int getMode() {
        return mode;
    }

    /**
     * 0 colour, 1 scaled picture, 2 tiled picture, 3 and 4 picture repeated down or across, 5 one
     * picture placed by the alignment, 6 and 7 linear gradients, 8 radial gradient.
     */
    public final void setMode(int mode) {
        // Sets no flag and tells no listener.
        this.mode = mode;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
        // Colours have no flag bit, so only the listeners notice this change.
        changed("bgColor", 0, true);
    }

    public final int getFgColor() {
        return fgColor;
    }

    public final void setFgColor(int color) {
        this.fgColor = color;
        changed("fgColor", 0, true);
    }

    public final int getAlpha() {
        return alpha;
    }

    public final void setAlpha(int alpha) {
        // Sets no flag and tells no listener.
        this.alpha = alpha;
    }

    /**
     * 0 hides the background; 255 shows it.
     */
    public final int getTransparency() {
        return transparency;
    }

    public final void setTransparency(int t, boolean inherits) {
        transparency = t;
        changed("transparency", TRANSPARENCY, inherits);
    }

    public final void setOpacity(int opacity) {
        // An opacity set here always counts as the skin's own, never as copied.
        setTransparency(opacity, false);
    }

    public final int getGradientStart() {
        return gradientStart;
    }

    public final int getGradientEnd() {
        return gradientEnd;
    }

    public final float getGravityX() {
        return gravityX;
    }

    public final float getGravityY() {
        return gravityY;
    }

    public final float getScale() {
        return scale;
    }

    public final Bitmap getImage() {
        return image;
    }

    public final void setImage(Bitmap b, boolean inherits) {
        image = b;
        changed("bgImage", BG_IMAGE, inherits);
    }

    public final int getAlignment() {
        return alignment;
    }

    /**
     * Text: 0 left, 1 right, 2 centre, -1 as the parent. Picture in mode 5: -95 top right, -94
     * bottom right, -93 left middle, -92 right middle, -91 centre.
     */
    public final void setAlignment(int a) {
        alignment = a;
    }

    public final BorderStyle getBorder() {
        return border;
    }

    public final void setBorder(BorderStyle b) {
        setBorder(b, false);
    }

    public final void setBorder(BorderStyle b, boolean inherits) {
        border = b;
        changed("border", BORDER, inherits);
    }

    public final Font getFont() {
        return font;
    }

    public final void setFont(Font f, boolean inherits) {
        font = f;
        changed("font", FONT, inherits);
    }

    public final int getMargin(int side) {
        // side is 0 top, 1 bottom, 2 left, 3 right; any other value throws
        // ArrayIndexOutOfBoundsException.
        return margin[side];
    }

    public final void setMargin(int side, int value, boolean inherits) {
        // The value is stored before the listeners are told, so they read the new one through
        // getMargin.
        margin[side] = value;
        changed("margin", MARGIN, inherits);
    }

    public final int getPadding(int side) {
        return padding[side];
    }

    public final void setPadding(int side, int value, boolean inherits) {
        padding[side] = value;
        changed("padding", PADDING, inherits);
    }

    public final void setMargin(int top, int bottom, int left, int right) {
        // Each side notifies separately, so listeners hear "margin" four times, once per side.
        setMargin(0, top, false);
        setMargin(1, bottom, false);
        setMargin(2, left, false);
        setMargin(3, right, false);
    }

    public final void setInsets(int top, int bottom, int left, int right) {
        // These are paddings, not margins; four "padding" notices follow.
        setPadding(0, top, false);
        setPadding(1, bottom, false);
        setPadding(2, left, false);
        setPadding(3, right, false);
    }
}
