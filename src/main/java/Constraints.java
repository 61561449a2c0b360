/*
 * Lays children out in rows of cols equal cells, filled left to right. Both layout and
 * preferredHeight walk the rows through rowCount and rowHeight, so the height measured matches the
 * height placed.
 */
import java.util.Vector;

/**
 * A grid of equal columns; each row is as high as its highest child, and rows are added past the
 * given count when more children come.
 */
public final class Constraints extends Layout {

    private final int rows;
    private final int cols;

    public Constraints(int rows, int cols) {
        super(0);
        this.rows = rows;
        this.cols = cols;
    }

    /**
     * Gives the tallest preferred height in one row, asked at the cell width. A row with no
     * children gives 0.
     */
    private int rowHeight(Vector children, int row, int cellWidth) {
        int h = 0;
        for (int i = row * cols; i < Math.min(children.size(), (row + 1) * cols); i++) {
            h = Math.max(h, ((Bounds) children.elementAt(i)).preferredHeight(cellWidth));
        }
        return h;
    }

    private int rowCount(Vector children) {
        // Rounds the rows needed up, but never goes below rows: with 1 row, 2 cols and 3 children,
        // (3+1)/2 gives 2 rows.
        return Math.max(rows, (children.size() + cols - 1) / cols);
    }

    void layout(Container c, int x, int y, int w, int h) {
        Vector children = c.getChildren();
        // Integer division drops the remainder: a w of 101 with 2 cols gives cells of 50.
        int cellWidth = w / cols;
        for (int row = 0; row < rowCount(children); row++) {
            int rh = rowHeight(children, row, cellWidth);
            for (int i = row * cols; i < Math.min(children.size(), (row + 1) * cols); i++) {
                ((Bounds) children.elementAt(i)).setPosition(x + (i % cols) * cellWidth, y, cellWidth, rh);
            }
            y += rh;
        }
    }

    int preferredHeight(Container c, int w) {
        Vector children = c.getChildren();
        int h = 0;
        for (int row = 0; row < rowCount(children); row++) {
            h += rowHeight(children, row, w / cols);
        }
        return h;
    }
}
