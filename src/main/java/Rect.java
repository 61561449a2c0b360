/**
 * Rectangle given by its top left corner and a Size.
 */
public final class Rect {

    private final int x;
    private final int y;
    private final Size size;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        // Width and height are kept only in the Size; use getSize to read them.
        this.size = new Size(width, height);
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final Size getSize() {
        return size;
    }
}
