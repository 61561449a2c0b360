/**
 * Menu command holding a label, an optional Bitmap action and a priority; perform does nothing
 * here and is overridden by subclasses such as ExitCommand. Two items are equal only when they are
 * of the same class with equal labels, both null counting as equal, the same action object and the
 * same priority. hashCode uses only class and priority, which equal items always share. Example:
 * two ExitCommand items labelled 'Exit' get no action and priority 0, so they are equal.
 */
public class MenuItem implements CommandListener2 {

    private boolean enabled = true;
    private Bitmap action;
    private String label;
    private int priority;

    public  MenuItem(String text) {
        this.label = text;
    }

    public  MenuItem(String text, Bitmap action) {
        this.label = text;
        this.action = action;
    }

    public  MenuItem(String text, int priority) {
        this.label = text;
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }

    public final String getLabel() {
        return label;
    }

    final void setLabel(String s) {
        this.label = s;
    }

    public final Bitmap getAction() {
        return action;
    }

    public String toString() {
        return label;
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof MenuItem)) {
            return false;
        }
        if ((((MenuItem)obj).label) == null) {
            return obj != null && obj.getClass() == getClass() &&
                    label == null &&  ((MenuItem)obj).action == action &&
                    ((MenuItem)obj).priority == priority;
        } else {
            return obj != null && obj.getClass() == getClass() &&
                    ((MenuItem)obj).label.equals(label) && ((MenuItem)obj).action == action &&
                    ((MenuItem)obj).priority == priority;
        }
    }

    public int hashCode() {
        return getClass().hashCode() + priority;
    }

    public void perform(CommandEvent ce) {
    }

    final void disable(boolean b) {
        enabled = false;
    }

    final boolean isEnabled() {
        return enabled;
    }
}
