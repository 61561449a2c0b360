/*
 * Describes a component border of one of eight kinds and paints it in two passes. The kinds are
 * stepped rectangles, rounded rectangles and their button form, bevels and inset bevels, thick and
 * thin two-tone frames, and nine-bitmap tiles. drawTiles fills the interior and drawLines strokes
 * the outline; both read position, size and skin from a Bounds and restore the canvas colour
 * afterwards. Static factories set the kind, colours and sizes, and the solid flag chooses between
 * colours derived from the canvas or skin colour and the stored colour fields. resolveHorizontal
 * and resolveVertical return an explicitly set alternative, or for the horizontal case a derived
 * counterpart such as the inset form of a bevel.
 */
import java.lang.ref.WeakReference;

public final class BorderStyle {

    /**
     * Default style returned by getInstance: an inset bevel with fill colour 0x020202 and light
     * colour 0xbbbbbb. It is a separate object from the one built lazily by getShared.
     */
    private static BorderStyle instance = BorderStyle.ofInsetBevelColors(0x020202, 0xbbbbbb);

    private static final int STEPPED_RECT = 1;
    private static final int RECT = 2;
    private static final int RECT_BUTTON = 3;
    private static final int BEVEL = 4;
    private static final int INSET_BEVEL = 5;
    private static final int THICK_FRAME = 6;
    private static final int THIN_FRAME = 7;
    private static final int TILES = 8;

    /**
     * Holds one of the constants above. 0, left by the plain constructor, matches no case, so such
     * a style draws nothing and hasInterior returns false.
     */
    private int type;
    private boolean visible = true;
    /**
     * When true, drawLines derives colours from the canvas or skin colour with brighten and
     * darken; when false, it uses the stored colour fields.
     */
    private boolean solid;

    /**
     * For RECT and RECT_BUTTON these are the corner arc width and height passed to the round-rect
     * calls, not the border's size, which comes from Bounds.
     */
    private int width;
    private int height;

    /**
     * Bevels use fillColor for the base rectangle and lightColor for the highlight lines; frames
     * use all four colours, one per pair of lines.
     */
    private int lightColor;
    private int darkColor;
    private int midColor;

    private int fillColor;

    /**
     * Number of nested one-pixel rectangles drawn for STEPPED_RECT.
     */
    private int steps;

    /**
     * Nine bitmaps in fixed order: the top, bottom, left and right edges, then the top-left,
     * top-right, bottom-left and bottom-right corners, then the fill. Only the fill may be null
     * when drawn.
     */
    private Bitmap[] tiles;

    private BorderStyle horizontalAlt;
    private BorderStyle verticalAlt;

    /**
     * Created lazily by getShared and independent of instance.
     */
    private static BorderStyle cached;

    protected BorderStyle() {
    }

    /**
     * Builds its style on the first call with the plain constructor, so it has type 0 and draws
     * nothing; it is not the object getInstance returns.
     */
    public static BorderStyle getShared() {
        if (cached == null) {
            cached = new BorderStyle();
        }
        return cached;
    }

    public static BorderStyle create() {
        return new BorderStyle();
    }

    public static BorderStyle fromTiles(Bitmap top, Bitmap bottom,
            Bitmap left, Bitmap right, Bitmap topLeft, Bitmap topRight,
            Bitmap bottomLeft, Bitmap bottomRight, Bitmap fill) {
        BorderStyle b = new BorderStyle();
        b.type = TILES;
        b.tiles = new Bitmap[]{
            top, bottom, left, right,
            topLeft, topRight, bottomLeft, bottomRight, fill
        };
        return b;
    }

    /**
     * Builds all eight border bitmaps from one edge and one corner by rotation. The edge is used
     * as given on top, rotated 180 at the bottom, 270 on the left and 90 on the right. The corner
     * is used as given top left, rotated 90 top right, 270 bottom left and 180 bottom right. edge
     * and corner must be non-null.
     */
    public static BorderStyle fromEdgeTiles(Bitmap edge, Bitmap corner, Bitmap fill) {
        BorderStyle b = new BorderStyle();
        b.type = TILES;
        b.tiles = new Bitmap[]{
            edge, edge.rotate(180), edge.rotate(270), edge.rotate(90),
            corner, corner.rotate(90), corner.rotate(270), corner.rotate(180), fill
        };
        return b;
    }

    /**
     * Solid stepped rectangles are drawn in the canvas's current colour, because drawLines sets no
     * colour for them.
     */
    public static BorderStyle ofSteps(int steps) {
        BorderStyle border = new BorderStyle();
        border.type = STEPPED_RECT;
        border.solid = true;
        border.steps = steps;
        return border;
    }

    public static BorderStyle ofSteppedRect(int steps, int fillColor) {
        BorderStyle border = new BorderStyle();
        border.type = STEPPED_RECT;
        border.solid = false;
        border.steps = steps;
        border.fillColor = fillColor;
        return border;
    }

    /**
     * The arguments are the corner arc sizes; solid means the outline uses the canvas's current
     * colour, while drawTiles always takes the fill from the skin.
     */
    public static BorderStyle ofRect(int width, int height) {
        BorderStyle border = new BorderStyle();
        border.type = RECT;
        border.solid = true;
        border.height = height;
        border.width = width;
        return border;
    }

    public static BorderStyle ofRectColored(int width, int height,
            int fillColor) {
        BorderStyle border = new BorderStyle();
        border.type = RECT;
        border.solid = false;
        border.fillColor = fillColor;
        border.height = height;
        border.width = width;
        return border;
    }

    public static BorderStyle ofBevel() {
        BorderStyle border = new BorderStyle();
        border.type = BEVEL;
        border.solid = true;
        return border;
    }

    /**
     * The argument order is light before fill, the reverse of ofInsetBevelColors;
     * resolveHorizontal passes each colour in its matching position, so both keep their fields.
     */
    public static BorderStyle ofBevelColors(int lightColor, int fillColor) {
        BorderStyle border = new BorderStyle();
        border.type = BEVEL;
        border.solid = false;
        border.fillColor = fillColor;
        border.lightColor = lightColor;
        return border;
    }

    public static BorderStyle ofInsetBevel() {
        BorderStyle border = new BorderStyle();
        border.type = INSET_BEVEL;
        border.solid = true;
        return border;
    }

    public static BorderStyle ofInsetBevelColors(int fillColor, int lightColor) {
        BorderStyle border = new BorderStyle();
        border.type = INSET_BEVEL;
        border.solid = false;
        border.fillColor = fillColor;
        border.lightColor = lightColor;
        return border;
    }

    /**
     * True exactly for the kinds that drawTiles paints; bevels, steps, frames and type 0 have only
     * an outline.
     */
    public final boolean hasInterior() {
        return type == RECT || type == RECT_BUTTON || type == TILES;
    }

    public static BorderStyle ofThinFrame() {
        BorderStyle border = new BorderStyle();
        border.type = THIN_FRAME;
        border.solid = true;
        return border;
    }

    /**
     * Colours are stored as fill, light, dark and mid in argument order. drawLines uses them for
     * the outer top-left, inner top-left, outer bottom-right and inner bottom-right lines of a
     * thick frame. For a thin frame it uses them for the inner bottom-right, outer bottom-right,
     * inner top-left and outer top-left lines.
     */
    public static BorderStyle ofThinFrameColors(int left, int top, int right,
            int bottom) {
        BorderStyle border = new BorderStyle();
        border.type = THIN_FRAME;
        border.solid = false;
        border.fillColor = left;
        border.lightColor = top;
        border.darkColor = right;
        border.midColor = bottom;
        return border;
    }

    public static BorderStyle ofThickFrame() {
        BorderStyle border = new BorderStyle();
        border.type = THICK_FRAME;
        border.solid = true;
        return border;
    }

    /**
     * Colours are stored the same way as in ofThinFrameColors, so resolveHorizontal can swap the
     * two kinds without moving colours.
     */
    public static BorderStyle ofThickFrameColors(int left, int top, int right,
            int bottom) {
        BorderStyle border = new BorderStyle();
        border.type = THICK_FRAME;
        border.solid = false;
        border.fillColor = left;
        border.lightColor = top;
        border.darkColor = right;
        border.midColor = bottom;
        return border;
    }

    public final void setHorizontalAlt(BorderStyle alt) {
        this.horizontalAlt = alt;
    }

    public final void setVerticalAlt(BorderStyle alt) {
        this.verticalAlt = alt;
    }

    /**
     * Has no derived counterpart: without an explicit alternative it returns this style itself.
     */
    public final BorderStyle resolveVertical() {
        return (verticalAlt != null) ? verticalAlt : this;
    }

    /**
     * Builds a fresh counterpart on every call and copies solid. Steps gain one, RECT becomes
     * RECT_BUTTON and back, bevel and inset bevel swap, and thick and thin frames swap; the copy
     * keeps neither alternative. TILES and type 0 return this. Example: ofSteps(2) yields a solid
     * stepped style of 3 steps, and calling again on that yields 4.
     */
    public final BorderStyle resolveHorizontal() {
        if (horizontalAlt != null) {
            return horizontalAlt;
        }

        switch (type) {
            case STEPPED_RECT: {
                BorderStyle o = BorderStyle.ofSteppedRect(steps + 1, fillColor);
                o.solid = solid;
                return o;
            }
            case RECT: {
                BorderStyle o = BorderStyle.ofRectColored(width, height,
                        fillColor);
                o.solid = solid;
                // ofRectColored sets RECT, so the type is overwritten after construction.
                o.type = RECT_BUTTON;
                return o;
            }
            case RECT_BUTTON: {
                BorderStyle o = BorderStyle.ofRectColored(width, height,
                        fillColor);
                o.solid = solid;
                return o;
            }
            case BEVEL: {
                BorderStyle o = BorderStyle.ofInsetBevelColors(fillColor,
                        lightColor);
                o.solid = solid;
                return o;
            }
            case INSET_BEVEL: {
                BorderStyle o = BorderStyle.ofBevelColors(lightColor,
                        fillColor);
                o.solid = solid;
                return o;
            }
            case THICK_FRAME: {
                BorderStyle o = BorderStyle.ofThinFrameColors(fillColor,
                        lightColor, darkColor, midColor);
                o.solid = solid;
                return o;
            }
            case THIN_FRAME: {
                BorderStyle o = BorderStyle.ofThickFrameColors(fillColor,
                        lightColor, darkColor, midColor);
                o.solid = solid;
                return o;
            }
            default:
                return this;
        }
    }

    /**
     * Paints only the interior: the rounded kinds get a fill from the skin, and TILES get corners,
     * edges and fill; every other kind passes through unchanged.
     */
    public final void drawTiles(Canvas canvas, Bounds bounds) {
        int origColor = canvas.getColor();

        int x = bounds.getX();
        int y = bounds.getY();
        int width = bounds.getWidth();
        int height = bounds.getHeight();

        switch (type) {
            case INSET_BEVEL:
            case BEVEL:
            case STEPPED_RECT:
                break;
            // Falls through into RECT after insetting one pixel per side; example: a 50 x 20 area
            // at (0, 0) becomes 48 x 18 at (1, 1), then 47 x 17 after the RECT step.
            case RECT_BUTTON:
                x++;
                y++;
                width = width - 2;
                height = height - 2;
            case RECT:
                // Example for plain RECT: 50 x 20 becomes 49 x 19. drawLines applies the same
                // reductions, so fill and outline share one rectangle.
                width--;
                height--;

                boolean tiled = false;
                Skin skin = bounds.getSkin();
                // By operator precedence this reads (image present and mode 1) or mode above 1, so
                // modes 2 and up take the bitmap path even without an image.
                if (skin.getImage() != null && skin.getMode() == 1 || skin.getMode() > 1) {
                    tiled = true;
                }

                if (tiled) {
                    // The skin's cached mask is shared by every style drawing with that skin, so
                    // it is reused only at the same size and with the same corner arcs.
                    Bitmap cached = (skin.cachedMask != null) ? (Bitmap) skin.cachedMask.get() : null;

                    if (cached != null && cached.getWidth() == width && cached.getHeight() == height
                            && skin.cachedArcWidth == this.width && skin.cachedArcHeight == this.height) {
                        canvas.drawImage(cached, x, y);
                    } else {
                        // Pixels that keep the corner colour of the rounded mask lie outside the shape
                        Bitmap mask = Bitmap.create(width, height, -1);
                        Canvas maskCanvas = mask.getCanvas();
                        maskCanvas.setColor(0);
                        maskCanvas.fillRoundRect(0, 0, width, height, this.width, this.height);
                        int[] maskPixels = mask.getRgb();
                        // The top-left pixel is taken as the outside colour, it being the corner a
                        // rounded shape leaves unpainted.
                        int outside = maskPixels[0];

                        int[] pix;
                        // Mode 1 stretches the skin image to the shape; other modes render the
                        // skin's background into an off-screen bitmap of the same size.
                        if (skin.getMode() == 1) {
                            pix = skin.getImage().scale(width, height).getRgb();
                        } else {
                            Bitmap background = Bitmap.create(width, height, -1);
                            skin.getBackground().draw(background.getCanvas(), new Rect(0, 0, width, height));
                            pix = background.getRgb();
                        }
                        // Matching pixels are set to 0, which is transparent in an ARGB pixel, so
                        // the image shows only inside the rounded outline.
                        for (int i = 0; i < maskPixels.length; i++) {
                            if (maskPixels[i] == outside) {
                                pix[i] = 0;
                            }
                        }

                        Bitmap result = Bitmap.fromPixels(pix, width, height);
                        // The result is held weakly, so it can be reclaimed; it is reused only
                        // while the size and the arcs still match, otherwise it is rebuilt.
                        skin.cachedMask = new WeakReference<>(result);
                        skin.cachedArcWidth = this.width;
                        skin.cachedArcHeight = this.height;
                        canvas.drawImage(result, x, y);
                    }
                } else {
                    // Saved here and restored below because the skin colour is set on the caller's
                    // canvas.
                    int backgroundColor = canvas.getColor();
                    canvas.setColor(skin.getColor());

                    // An alpha of -1 fills directly with the skin colour, 0 paints nothing, and
                    // any other value goes through an off-screen bitmap so the alpha can be
                    // applied per pixel.
                    if (skin.getAlpha() == -1) {
                        canvas.fillRoundRect(x, y, width, height, this.width, this.height);
                    } else if (skin.getAlpha() != 0) {

                        Bitmap b = Bitmap.create(width, height, -1);
                        int[] pix;
                        if (canvas.getColor() != 0xffffff) {
                            Canvas o = b.getCanvas();
                            o.setColor(canvas.getColor());
                            o.fillRoundRect(0, 0, width, height, this.width, this.height);
                            pix = b.getRgb();
                        } else {
                            // Clear to black first so a white shape differs from the background
                            Canvas o = b.getCanvas();
                            o.setColor(0);
                            o.fillRect(0, 0, width, height);
                            o.setColor(canvas.getColor());
                            o.fillRoundRect(0, 0, width, height, this.width, this.height);
                            pix = b.getRgb();
                        }
                        // Now Alpha out the background color, making items with that same color 100% transparent,
                        // and give the remaining opaque pixels the skin's alpha.
                        int c = pix[0];

                        int l = width * height;
                        // Example: alpha 128 gives 0x80000000, so a pixel 0xff336699 inside the
                        // shape becomes 0x80336699.
                        int alpha = (skin.getAlpha() & 0xff) << 24 & 0xff000000;
                        for (int i = 0; i < l; i++) {
                            if (c == pix[i]) {
                                pix[i] = 0;
                            } else if ((pix[i] & 0xff000000) != 0) {
                                pix[i] = pix[i] & 0xffffff | alpha;
                            }
                        }

                        PixelBitmap resaved = new PixelBitmap(pix, width, height);
                        canvas.drawImage(resaved, x, y);

                    }

                    canvas.setColor(backgroundColor);
                }

                break;
            // Needs all eight edge and corner tiles; only the fill is optional.
            case TILES: {
                int preClipX = canvas.getClipX();
                int preClipY = canvas.getClipY();
                int preClipW = canvas.getClipWidth();
                int preClipH = canvas.getClipHeight();

                Bitmap topLeft = tiles[4];
                Bitmap topRight = tiles[5];
                Bitmap bottomLeft = tiles[6];
                Bitmap fill = tiles[8];

                int interiorX = x + topLeft.getWidth();
                int interiorY = y + topLeft.getHeight();

                // The interior is the area between the corner bitmaps; example: bounds 100 x 60
                // with 8 x 8 corners give an interior of 84 x 44 at (x + 8, y + 8).
                int interiorHeight = height - (topLeft.getHeight() + bottomLeft.getHeight());
                int interiorWidth = width - (topLeft.getWidth() + topRight.getWidth());

                canvas.clipRect(interiorX, interiorY, interiorWidth, interiorHeight);
                if (fill != null) {
                    int fillWidth = fill.getWidth();
                    int fillHeight = fill.getHeight();

                    // Tiles start at the interior origin and repeat while they begin inside it;
                    // the clip set above cuts off the last partial row and column.
                    for (int xPos = interiorX; xPos < (interiorX + interiorWidth); xPos += fillWidth) {
                        for (int yPos = interiorY; yPos < (interiorY + interiorHeight); yPos += fillHeight) {
                            canvas.drawImage(fill, xPos, yPos);
                        }
                    }
                }

                Bitmap top = tiles[0];
                Bitmap bottom = tiles[1];
                Bitmap left = tiles[2];
                Bitmap right = tiles[3];
                Bitmap bottomRight = tiles[7];

                // The clip is restored before the corners, which lie outside the interior.
                canvas.setClip(preClipX, preClipY, preClipW, preClipH);

                // These equal x, y, width and height, which the TILES path never changes.
                int inverseX = bounds.getX();
                int inverseY = bounds.getY();
                int inverseWidth = bounds.getWidth();
                int inverseHeight = bounds.getHeight();

                canvas.drawImage(topLeft, inverseX, inverseY);

                canvas.drawImage(bottomLeft, inverseX, inverseY + inverseHeight - bottomLeft.getHeight());
                canvas.drawImage(topRight, inverseX + inverseWidth - topRight.getWidth(), inverseY);
                canvas.drawImage(bottomRight, inverseX + inverseWidth - bottomRight.getWidth(), inverseY + inverseHeight - bottomRight.getHeight());

                canvas.setClip(preClipX, preClipY, preClipW, preClipH);

                // TOP
                drawHorizontalEdge(canvas, topLeft, topRight,
                        top, inverseX, inverseY, inverseWidth);
                // Each edge helper narrows the clip without restoring it, so the saved clip is put
                // back after every edge.
                canvas.setClip(preClipX, preClipY, preClipW, preClipH);

                // BOTTOM
                drawHorizontalEdge(canvas, bottomLeft, bottomRight,
                        bottom, inverseX, inverseY + inverseHeight
                        - bottom.getHeight(), inverseWidth);
                canvas.setClip(preClipX, preClipY, preClipW, preClipH);

                // LEFT
                drawVerticalEdge(canvas, topLeft, bottomLeft, left,
                        inverseX, inverseY, inverseHeight);
                canvas.setClip(preClipX, preClipY, preClipW, preClipH);
                // RIGHT
                drawVerticalEdge(canvas, topRight, bottomRight,
                        right, inverseX
                        + inverseWidth - right.getWidth(), inverseY,
                        inverseHeight);
                canvas.setClip(preClipX, preClipY, preClipW, preClipH);
                break;
            }
            case THICK_FRAME:
            case THIN_FRAME:
        }

        canvas.setColor(origColor);
    }

    /**
     * For non-solid styles fillColor is set first; it is the colour of stepped and rounded
     * outlines and of a bevel's base rectangle.
     */
    public final void drawLines(Canvas canvas, Bounds bounds) {
        int origColor = canvas.getColor();

        int x = bounds.getX();
        int y = bounds.getY();
        int width = bounds.getWidth();
        int height = bounds.getHeight();

        if (!solid) {
            canvas.setColor(fillColor);
        }
        switch (type) {
            case STEPPED_RECT:
                width--;
                height--;

                // Each step draws one rectangle one pixel further in and two pixels smaller;
                // example: 20 x 10 with 2 steps draws 19 x 9 at (x, y) and 17 x 7 at (x + 1, y +
                // 1).
                for (int i = 0; i < steps; i++) {
                    canvas.drawRect(x + i, y + i, width, height);
                    width = width - 2;
                    height = height - 2;
                }
                break;
            case RECT_BUTTON:
                x++;
                y++;
                width = width - 2;
                height = height - 2;
            case RECT:
            {

                width--;
                height--;

                if (visible) {
                    canvas.drawRoundRect(x, y, width, height, this.width, this.height);
                }

            }
            break;
            case BEVEL:
            case INSET_BEVEL:
                // Draws the base rectangle, then highlight lines: the inner left and top lines at
                // offset 1, and the outer bottom row and right column. Solid bevels brighten the
                // current colour by 40 and solid inset bevels darken it by 40; non-solid ones use
                // lightColor.
                canvas.drawRect(x, y, width - 2, height - 2);

                if (solid) {
                    if (type == BEVEL) {
                        canvas.brighten(40);
                    } else {
                        canvas.darken(40);
                    }
                } else {
                    canvas.setColor(lightColor);
                }
                canvas.drawLine(x + 1, y + height - 3, x + 1, y + 1);
                canvas.drawLine(x + 1, y + 1, x + width - 3, y + 1);

                canvas.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
                canvas.drawLine(x + width - 1, y + height - 1, x + width - 1, y);

                break;
            case THICK_FRAME: {
                // Solid thick frames start from the skin colour brightened by 50, then call
                // darken(25), darken(50) and darken(25) in turn without resetting the colour
                // between rings.
                if (solid) {
                    canvas.setColor(bounds.getSkin().getColor());
                    canvas.brighten(50);
                } else {
                    canvas.setColor(fillColor);
                }
                canvas.drawLine(x, y, x, y + height - 2);
                canvas.drawLine(x + 1, y, x + width - 2, y);
                if (solid) {
                    canvas.darken(25);
                } else {
                    canvas.setColor(lightColor);
                }
                canvas.drawLine(x + 1, y + 1, x + 1, y + height - 3);
                canvas.drawLine(x + 2, y + 1, x + width - 3, y + 1);
                if (solid) {
                    canvas.darken(50);
                } else {
                    canvas.setColor(darkColor);
                }
                canvas.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
                canvas.drawLine(x + width - 1, y, x + width - 1, y + height - 2);
                if (solid) {
                    canvas.darken(25);
                } else {
                    canvas.setColor(midColor);
                }
                canvas.drawLine(x + 1, y + height - 2, x + width - 2, y + height - 2);
                canvas.drawLine(x + width - 2, y + 1, x + width - 2, y + height - 3);
                break;
            }
            case THIN_FRAME: {
                // Thin frames mirror thick ones: solid ones start from the skin colour darkened by
                // 50, then call brighten(25), brighten(50) and brighten(25) in turn.
                if (solid) {
                    canvas.setColor(bounds.getSkin().getColor());
                    canvas.darken(50);
                } else {
                    canvas.setColor(midColor);
                }
                canvas.drawLine(x, y, x, y + height - 1);
                canvas.drawLine(x + 1, y, x + width - 1, y);
                if (solid) {
                    canvas.brighten(25);
                } else {
                    canvas.setColor(darkColor);
                }
                canvas.drawLine(x + 1, y + 1, x + 1, y + height - 2);
                canvas.drawLine(x + 2, y + 1, x + width - 2, y + 1);
                if (solid) {
                    canvas.brighten(50);
                } else {
                    canvas.setColor(lightColor);
                }
                canvas.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
                canvas.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
                if (solid) {
                    canvas.brighten(25);
                } else {
                    canvas.setColor(fillColor);
                }
                canvas.drawLine(x + 2, y + height - 2, x + width - 2, y + height - 2);
                canvas.drawLine(x + width - 2, y + 2, x + width - 2, y + height - 3);
                break;
            }
            case TILES:
                break;

        }

        canvas.setColor(origColor);
    }

    /**
     * Tiles a horizontal edge between two corner bitmaps. The clip spans the width minus both
     * corner widths, while the loop runs to end, one left-corner width beyond it, so overhanging
     * tiles are cut off. Example: width 100, 8-pixel corners and a 10-pixel tile give a clip 84
     * wide from x + 8, with tiles at x + 8, x + 18 up to x + 98. Nothing is drawn when the width
     * does not exceed the right corner's width.
     */
    private static void drawHorizontalEdge(Canvas canvas, Bitmap topLeftImage,
            Bitmap topRightImage, Bitmap image, int x, int y, int width) {

        int edgeLength = width - topRightImage.getWidth();
        if (edgeLength > 0) {
            int start = x + topLeftImage.getWidth();
            int end = start + edgeLength;

            canvas.clipRect(start, y, edgeLength - topLeftImage.getWidth(), image.getHeight());

            int dx = image.getWidth();
            for (int px = start; px < end; px += dx) {
                canvas.drawImage(image, px, y);
            }
        }
    }

    /**
     * Vertical counterpart of drawHorizontalEdge: it clips to the height minus both corner heights
     * below the upper corner and tiles downward. The first two bitmaps are only measured, so the
     * right edge passes its right-hand corners.
     */
    private static void drawVerticalEdge(Canvas canvas, Bitmap topLeftImage,
            Bitmap bottomLeftImage, Bitmap image, int x, int y, int height) {
        int edgeLength = height - bottomLeftImage.getHeight();

        if (edgeLength > 0) {
            int start = y + topLeftImage.getHeight();
            int end = start + edgeLength;

            canvas.clipRect(x, start, image.getWidth(), edgeLength - topLeftImage.getHeight());

            int dy = image.getHeight();
            for (int py = start; py < end; py += dy) {
                canvas.drawImage(image, x, py);
            }
        }
    }

    /**
     * Returns the shared static default inset-bevel style.
     */
    public static BorderStyle getInstance() {
        return instance;
    }
}
