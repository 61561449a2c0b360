import javax.microedition.lcdui.Font;

/**
 * Base of every widget: its box on the screen, its skins and its mode and focus flags. The box is
 * what the layout gave it less the margins of its skins; the content sits inside the paddings.
 */
public class Bounds {

    /** Mode bits: centred text, hidden text, bold text. */
    static final int CENTER = 4;
    /**
     * Distinct from CENTER and from each other, so they can be ORed into one mode.
     */
    static final int HIDDEN = 65536;
    static final int BOLD = 131072;

    private int x;
    private int y;
    private int width;
    private int height;
    private int mode;
    private boolean focusable;
    Container parent;

    private final Skin style = new Skin(this);
    private final Skin focusStyle = new Skin(this);
    private final Skin layout = new Skin(this);
    private final Skin padding = new Skin(this);
    private final Skin margin = new Skin(this);

    public Bounds() {
        // The focused look follows the normal one in all but its colours.
        StyleCopier copier = new StyleCopier(style, focusStyle);
        style.addStyleChangeListener(copier);
        focusStyle.addStyleChangeListener(copier);
        // Transparency 0 makes paint skip the background until a skin makes it opaque.
        style.setTransparency(0, true);
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Places the widget in the given outer box, its margins taken off.
     */
    void setPosition(int x, int y, int w, int h) {
        // Outer sides: 0 top, 1 bottom, 2 left, 3 right. An outer box 100 wide with 6-pixel side
        // margins gives x + 6 and width 88.
        this.x = x + outer(2);
        this.y = y + outer(0);
        this.width = w - outer(2) - outer(3);
        this.height = h - outer(0) - outer(1);
    }

    public final Skin getStyle() {
        return style;
    }

    public final Skin getFocusStyle() {
        return focusStyle;
    }

    public final Skin getLayout() {
        return layout;
    }

    public final Skin getPadding() {
        return padding;
    }

    public final Skin getMargin() {
        return margin;
    }

    /**
     * The skin in force now: the focused one while the widget has the focus.
     */
    public final Skin getSkin() {
        return isFocused() ? focusStyle : style;
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public final void setFocusable(boolean f) {
        focusable = f;
    }

    final boolean isFocused() {
        BaseForm f = getForm();
        return f != null && f.getFocused() == this;
    }

    final BaseForm getForm() {
        Bounds b = this;
        while (b.parent != null) {
            b = b.parent;
        }
        // Null when the root is not a form, so such a widget never counts as focused.
        return b instanceof BaseForm ? (BaseForm) b : null;
    }

    /** Side 0 top, 1 bottom, 2 left, 3 right, summed over the skins. */
    final int outer(int side) {
        return style.getMargin(side) + layout.getMargin(side) + padding.getMargin(side) + margin.getMargin(side);
    }

    final int inner(int side) {
        return style.getPadding(side) + layout.getPadding(side) + padding.getPadding(side) + margin.getPadding(side);
    }

    final int contentX() {
        return x + inner(2);
    }

    final int contentY() {
        return y + inner(0);
    }

    final int contentWidth() {
        return width - inner(2) - inner(3);
    }

    final int contentHeight() {
        return height - inner(0) - inner(1);
    }

    /**
     * The height the widget asks for, margins included, in an outer box of the given width.
     */
    final int preferredHeight(int outerWidth) {
        // An outer width of 100 with 6-pixel margins and 8-pixel paddings on each side gives a
        // content width of 72.
        int w = outerWidth - outer(2) - outer(3) - inner(2) - inner(3);
        return measure(w) + outer(0) + outer(1) + inner(0) + inner(1);
    }

    /** The height of the content at the given content width. */
    int measure(int w) {
        return 0;
    }

    final Font font() {
        Font f = getSkin().getFont();
        if ((mode & BOLD) != 0) {
            // Bold replaces the whole style, so any italic or underline of the skin font is
            // dropped.
            f = Font.getFont(f.getFace(), Font.STYLE_BOLD, f.getSize());
        }
        return f;
    }

    /** 0 left, 1 right, 2 centre: the mode's centring, else the layout skin's, else the parent's. */
    final int textAlign() {
        if ((mode & CENTER) != 0) {
            return 2;
        }
        // A negative alignment means unset and inherits from the parent; the root falls back to 0,
        // left.
        if (layout.getAlignment() >= 0 || parent == null) {
            return Math.max(0, layout.getAlignment());
        }
        return parent.textAlign();
    }

    final void drawText(Canvas c, String s, int y) {
        Font f = font();
        c.setFont(f);
        c.setColor(getSkin().getFgColor());
        int left = contentX();
        // free is negative for text wider than the box, so right or centred text then starts left
        // of the content box.
        int free = contentWidth() - f.stringWidth(s);
        switch (textAlign()) {
            case 1:
                left += free;
                break;
            case 2:
                left += free / 2;
                break;
        }
        c.drawString(s, left, y);
    }

    /** Draws the lines one font height apart from y down, clipped to the content box. */
    final void drawText(Canvas c, String[] lines, int y) {
        // clipRect only narrows the clip, so the old clip is saved here and restored below;
        // otherwise later drawing would stay clipped to this box.
        int cx = c.getClipX();
        int cy = c.getClipY();
        int cw = c.getClipWidth();
        int ch = c.getClipHeight();
        c.clipRect(contentX(), contentY(), contentWidth(), contentHeight());
        for (int i = 0; i < lines.length; i++) {
            drawText(c, lines[i], y + i * font().getHeight());
        }
        c.setClip(cx, cy, cw, ch);
    }

    /**
     * Background through the skin's painter, unless a border paints the interior itself, then the
     * border: its alternate look while focused.
     */
    void paint(Canvas c) {
        Skin skin = getSkin();
        BorderStyle border = skin.getBorder();
        if (skin.getTransparency() != 0) {
            // A border that paints its own interior replaces the background painter.
            if (border == null || !border.hasInterior()) {
                skin.getBackground().draw(c, new Rect(x, y, width, height));
            } else {
                border.drawTiles(c, this);
            }
        }
        if (border != null) {
            if (isFocused()) {
                // The focused look uses the border's horizontal variant.
                border = border.resolveHorizontal();
            }
            c.setColor(skin.getFgColor());
            border.drawLines(c, this);
        }
        paintContent(c);
    }

    void paintContent(Canvas c) {
    }

    final boolean contains(int px, int py) {
        // The right and bottom edges are outside the box.
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    /**
     * A game action while focused; true when the widget used it.
     */
    boolean keyPressed(int action) {
        // Returning false lets the form use the key to move the focus.
        return false;
    }

    /** Fire, once released, or a touch on the widget. */
    void press() {
    }

    /** A pointer drag over the widget by dy pixels. */
    void drag(int dy) {
    }
}
