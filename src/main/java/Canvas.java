/*
 * Wraps an lcdui Graphics with the width and height it was made with. Most calls pass straight
 * through, and it adds alpha fills, straight and radial gradients, and brightening or darkening of
 * the current colour. Colours are 0xRRGGBB. The size is used only to find the radial gradient's
 * centre. The clip getters let a caller save the clip, narrow it with clipRect and then restore it
 * with setClip, as Bounds.drawText does.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Drawing surface over an lcdui Graphics of a known size: the screen buffer or a Bitmap.
 */
public final class Canvas {

    private final Graphics g;
    private final int width;
    private final int height;

    public Canvas(Graphics g, int width, int height) {
        this.g = g;
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setColor(int color) {
        // Graphics.setColor reads only 0xRRGGBB, so the top byte is dropped; -1 becomes 0xffffff,
        // white.
        g.setColor(color & 0xffffff);
    }

    public final int getColor() {
        return g.getColor();
    }

    public final void setFont(Font f) {
        g.setFont(f);
    }

    public final void translate(int dx, int dy) {
        g.translate(dx, dy);
    }

    public final void drawString(String s, int x, int y) {
        // The TOP|LEFT anchor makes x, y the top-left corner of the text, so callers need not add
        // the font ascent.
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public final void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public final void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public final void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.drawRoundRect(x, y, w, h, arcW, arcH);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    /**
     * Alpha -1 fills opaque, 0 draws nothing, any other value is the low eight bits of the alpha.
     */
    public final void fillRectAlpha(int x, int y, int w, int h, int alpha) {
        if (alpha == -1) {
            g.fillRect(x, y, w, h);
        } else if (alpha != 0 && w > 0) {
            int[] row = new int[w];
            // The current colour gets the alpha in its top byte; for example, alpha 0x180 keeps
            // 0x80, about half opacity.
            int argb = (alpha & 0xff) << 24 | (g.getColor() & 0xffffff);
            for (int i = 0; i < w; i++) {
                row[i] = argb;
            }
            for (int i = 0; i < h; i++) {
                // The same one-row array is blended in once per row, with drawRGB's processAlpha
                // set to true.
                g.drawRGB(row, 0, w, x, y + i, w, 1, true);
            }
        }
    }

    /**
     * Lines from the start colour to the end colour: top to bottom, or left to right when horizontal.
     */
    public final void fillGradient(int start, int end, int x, int y, int w, int h, boolean horizontal) {
        // Each one-pixel line i takes blend(start, end, i, steps), so the last line stops one step
        // short of the end colour; with h = 4 and blue running 0x00 to 0xff, the rows get 0, 63,
        // 127 and 191.
        int steps = horizontal ? w : h;
        for (int i = 0; i < steps; i++) {
            setColor(blend(start, end, i, steps));
            if (horizontal) {
                g.drawLine(x + i, y, x + i, y + h - 1);
            } else {
                g.drawLine(x, y + i, x + w - 1, y + i);
            }
        }
    }

    /**
     * Rings from the end colour outside to the start colour in the middle, centred at the canvas
     * centre moved by dx, dy.
     */
    public final void fillRadialGradient(int start, int end, int dx, int dy, int w, int h) {
        int cx = width / 2 + dx;
        int cy = height / 2 + dy;
        int steps = Math.max(w, h) / 2;
        // Filled ellipses are drawn from the largest, in the end colour, inward, each over the
        // last; for w = 40 and h = 20, steps is 20, and the ellipses go 40×20, 38×19 and so on
        // down to 2×1.
        for (int i = steps; i > 0; i--) {
            setColor(blend(start, end, i, steps));
            int rw = w * i / steps;
            int rh = h * i / steps;
            g.fillArc(cx - rw / 2, cy - rh / 2, rw, rh, 0, 360);
        }
    }

    private static int blend(int from, int to, int i, int steps) {
        int c = 0;
        // Blue, green and red (shifts 0, 8, 16) are blended one at a time and alpha is left at
        // zero; integer division rounds toward the start, so 0x00 to 0xff at i = 1 of 4 gives 63.
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (from >> shift) & 0xff;
            int b = (to >> shift) & 0xff;
            c |= (a + (b - a) * i / steps) << shift;
        }
        return c;
    }

    public final void brighten(int amount) {
        shade(amount);
    }

    public final void darken(int amount) {
        shade(-amount);
    }

    private void shade(int amount) {
        // Adds amount to each channel, clamped to 0..255; darkening 0x102030 by 32 gives 0x000010.
        int c = g.getColor();
        int r = Math.max(0, Math.min(255, ((c >> 16) & 0xff) + amount));
        int gr = Math.max(0, Math.min(255, ((c >> 8) & 0xff) + amount));
        int b = Math.max(0, Math.min(255, (c & 0xff) + amount));
        g.setColor(r, gr, b);
    }

    public final void drawImage(Bitmap b, int x, int y) {
        g.drawImage(b.getImage(), x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final int getClipX() {
        return g.getClipX();
    }

    public final int getClipY() {
        return g.getClipY();
    }

    public final int getClipWidth() {
        return g.getClipWidth();
    }

    public final int getClipHeight() {
        return g.getClipHeight();
    }

    /**
     * clipRect intersects with the current clip, while setClip replaces it outright.
     */
    public final void clipRect(int x, int y, int w, int h) {
        g.clipRect(x, y, w, h);
    }

    public final void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }
}
