import java.util.Vector;

/**
 * Places a container's children one under another with a gap between them. A child in the
 * "Center" region takes the height left over, so what follows it, such as "South", ends at the
 * bottom.
 */
public class Layout {

    private final int gap;

    public Layout(int gap) {
        this.gap = gap;
    }

    void layout(Container c, int x, int y, int w, int h) {
        Vector children = c.getChildren();
        int n = children.size();
        int[] heights = new int[n];
        int used = 0;
        int center = -1;
        for (int i = 0; i < n; i++) {
            Bounds b = (Bounds) children.elementAt(i);
            heights[i] = b.preferredHeight(w);
            if ("Center".equals(c.getRegion(b))) {
                center = i;
            } else {
                used += heights[i];
            }
            // Gaps are counted between children, none before the first.
            used += i > 0 ? gap : 0;
        }
        if (center >= 0) {
            // May be negative when the other children overflow h.
            int rest = h - used;
            // If scrollable, the Center child keeps at least its preferred height; otherwise it
            // gets exactly the rest, even below that.
            heights[center] = c.isScrollable() ? Math.max(heights[center], rest) : rest;
        }
        for (int i = 0; i < n; i++) {
            ((Bounds) children.elementAt(i)).setPosition(x, y, w, heights[i]);
            y += heights[i] + gap;
        }
    }

    int preferredHeight(Container c, int w) {
        Vector children = c.getChildren();
        int h = 0;
        for (int i = 0; i < children.size(); i++) {
            h += ((Bounds) children.elementAt(i)).preferredHeight(w) + (i > 0 ? gap : 0);
        }
        return h;
    }
}
