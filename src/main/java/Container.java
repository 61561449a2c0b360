import java.util.Hashtable;
import java.util.Vector;

/**
 * A widget that holds other widgets, placed by its Layout, and backdrops drawn behind them.
 */
public class Container extends Bounds {

    private final Vector children = new Vector();
    private final Vector backdrops = new Vector();
    private final Hashtable regions = new Hashtable();
    private Layout layoutManager;

    public Container() {
        this(new Layout(0));
    }

    public Container(Layout l) {
        layoutManager = l;
    }

    public final void setLayout(Layout l) {
        layoutManager = l;
    }

    public final void add(Bounds b) {
        // The parent is set whenever a child is added, with or without a region.
        b.parent = this;
        children.addElement(b);
    }

    /**
     * Adds a child in a named region, "Center" or "South".
     */
    public final void add(String region, Bounds b) {
        // Keyed by the widget, so a child has one region at most, and putting it again replaces
        // the old one.
        regions.put(b, region);
        add(b);
    }

    /**
     * A drawing that goes behind the children, such as the screen under a dialog.
     */
    public final void add(Drawable d) {
        // Backdrops are not children, so they are never laid out, focused or painted by
        // paintContent.
        backdrops.addElement(d);
    }

    final Vector getChildren() {
        return children;
    }

    final Vector getBackdrops() {
        return backdrops;
    }

    final String getRegion(Bounds b) {
        return (String) regions.get(b);
    }

    /** Whether a child that fills the rest of the space may grow past it. */
    boolean isScrollable() {
        // Returning false makes Layout give the Center child exactly the height left over.
        return true;
    }

    /**
     * Lays the children out again in the content box, and theirs in turn.
     */
    public final void refresh() {
        // This container places its own children first, so each nested container has its bounds
        // before it lays out its own.
        layoutManager.layout(this, contentX(), contentY(), contentWidth(), contentHeight());
        for (int i = 0; i < children.size(); i++) {
            Object child = children.elementAt(i);
            if (child instanceof Container) {
                ((Container) child).refresh();
            }
        }
    }

    int measure(int w) {
        return layoutManager.preferredHeight(this, w);
    }

    void paintContent(Canvas c) {
        for (int i = 0; i < children.size(); i++) {
            ((Bounds) children.elementAt(i)).paint(c);
        }
    }

    /** The focusable widgets, in order. */
    final void collectFocusable(Vector out) {
        for (int i = 0; i < children.size(); i++) {
            Bounds b = (Bounds) children.elementAt(i);
            // A focusable container is listed before its own focusable children, which gives
            // depth-first order.
            if (b.isFocusable()) {
                out.addElement(b);
            }
            if (b instanceof Container) {
                ((Container) b).collectFocusable(out);
            }
        }
    }
}
