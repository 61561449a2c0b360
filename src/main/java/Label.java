/**
 * One line of text.
 */
public final class Label extends Bounds {

    private final String text;

    public Label(String text) {
        this.text = text;
        getStyle().setFgColor(0x1c355e);
        getStyle().setInsets(2, 2, 6, 6);
    }

    /**
     * The height is always one font line, whatever the width.
     */
    int measure(int w) {
        return font().getHeight();
    }

    void paintContent(Canvas c) {
        drawText(c, text, contentY());
    }
}
