import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Read-only text wrapped to its width. Text taller than the alert scrolls with the up and down keys
 * and by dragging, and only then can the alert take the focus. The first message added replaces
 * the text it was made with; later ones are added below.
 */
public final class Alert extends Bounds {

    private String text;
    private boolean messages;
    private int scroll;
    private int timeout;
    private boolean animated = true;
    private boolean resizable = true;
    private boolean closable = true;

    public Alert() {
        this("");
    }

    public Alert(String text) {
        this.text = text;
        setFocusable(true);
        getStyle().setOpacity(255);
        getStyle().setInsets(4, 4, 6, 6);
    }

    /**
     * Text with the given paddings on the left and right.
     */
    public Alert(String text, int left, int right) {
        this(text);
        getStyle().setPadding(2, left, false);
        getStyle().setPadding(3, right, false);
    }

    public final void setText(String s) {
        text = s;
        // Only a new text resets the scroll; addMessage keeps the current position.
        scroll = 0;
    }

    final String getText() {
        return text;
    }

    public final void addMessage(String m) {
        // The first message replaces the text it was made with, because messages is still false;
        // later ones are joined below it after a newline.
        text = messages ? text + "\n" + m : m;
        messages = true;
    }

    /** Pause between the steps of an animated alert, in milliseconds. */
    public final void setTimeout(int ms) {
        timeout = ms;
    }

    /**
     * Passing true leaves the timeout as it was; only false changes it.
     */
    public final void setTimeout(boolean on) {
        if (!on) {
            timeout = 0;
        }
    }

    public final void setAnimated(boolean a) {
        animated = a;
    }

    public final void setResizable(boolean r) {
        resizable = r;
    }

    public final void setClosable(boolean c) {
        closable = c;
    }

    /** Mode bits such as BOLD. */
    public final void setStyle(int s) {
        // Bits are only ever added here; a mode bit set once is never cleared.
        setMode(getMode() | s);
    }

    private Vector lines(int w) {
        Font f = font();
        Vector out = new Vector();
        int start = 0;
        // The <= lets a trailing newline yield a last empty line, and an empty text still yields
        // one empty line, so measure never returns 0.
        while (start <= text.length()) {
            int nl = text.indexOf('\n', start);
            String para = text.substring(start, nl < 0 ? text.length() : nl);
            String line = "";
            int p = 0;
            while (p < para.length()) {
                int sp = para.indexOf(' ', p);
                // A word keeps its trailing space so p steps past it; trim drops the spaces at
                // line ends.
                String word = para.substring(p, sp < 0 ? para.length() : sp + 1);
                // A break needs a non-empty line, so a single word wider than w is never split and
                // overflows its own line.
                if (line.length() > 0 && f.stringWidth((line + word).trim()) > w) {
                    out.addElement(line.trim());
                    line = "";
                }
                line += word;
                p += word.length();
            }
            out.addElement(line.trim());
            if (nl < 0) {
                break;
            }
            start = nl + 1;
        }
        return out;
    }

    int measure(int w) {
        return lines(w).size() * font().getHeight();
    }

    final int maxScroll() {
        // Zero when the text fits, which also makes the alert unfocusable.
        return Math.max(0, measure(contentWidth()) - contentHeight());
    }

    final int getScroll() {
        return scroll;
    }

    public boolean isFocusable() {
        return super.isFocusable() && maxScroll() > 0;
    }

    private void scrollTo(int s) {
        scroll = Math.max(0, Math.min(maxScroll(), s));
    }

    boolean keyPressed(int action) {
        int step = font().getHeight();
        // At either end the key is not used, so the form moves the focus on instead.
        if (action == javax.microedition.lcdui.Canvas.UP && scroll > 0) {
            scrollTo(scroll - step);
            return true;
        }
        if (action == javax.microedition.lcdui.Canvas.DOWN && scroll < maxScroll()) {
            scrollTo(scroll + step);
            return true;
        }
        return false;
    }

    void drag(int dy) {
        // Dragging down (positive dy) scrolls back toward the top.
        scrollTo(scroll - dy);
    }

    /**
     * Closes the dialog the alert stands in, when both allow it.
     */
    void press() {
        BaseForm f = getForm();
        if (closable && f instanceof Form && ((Form) f).isDismissable()) {
            ((Form) f).close();
        }
    }

    void paintContent(Canvas c) {
        Vector lines = lines(contentWidth());
        String[] text = new String[lines.size()];
        lines.copyInto(text);
        drawText(c, text, contentY() - scroll);
    }
}
