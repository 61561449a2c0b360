/**
 * Holds the form on the screen, changes forms with their transitions and passes the phone's events
 * to the form. Everything here runs on the MIDP event thread.
 */
public final class Dispatcher {

    /** Waited on by whoever waits for the screen; notified when a form was shown. */
    static final Object lock = new Object();

    /**
     * Created by the first call to getInstance, which is synchronized so only one instance is
     * made.
     */
    private static Dispatcher instance;
    private Component component;
    private BaseForm current;
    private boolean hidden;

    private Dispatcher() {
    }

    /**
     * The first call sets the toolkit up: it makes the phone's canvas and shows it.
     */
    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
            instance.component = ComponentFactory.create();
        }
        return instance;
    }

    final BaseForm getCurrent() {
        return current;
    }

    /**
     * Puts the form on the screen after the transition: the form's own, or going back, the one the
     * old form leaves with, else the new form's played the other way.
     */
    final void show(BaseForm form, boolean back) {
        BaseForm old = current;
        if (!back) {
            // Only a forward show records the opener, so going back keeps the form's earlier
            // opener.
            form.opener = old;
        }
        Canvas c = component.getCanvas();
        // Placed before it becomes current, so the transition draws it at its final size.
        form.place(c.getWidth(), c.getHeight());
        current = form;
        DisplayPair p = form.getTransition();
        boolean reverse = back;
        // The old form's exit pair already plays as leaving, so it is not reversed.
        if (back && old != null && old.getExit() != null) {
            p = old.getExit();
            reverse = false;
        }
        // There is no transition for the first form, which has nothing to slide from, or while the
        // app is hidden.
        if (p != null && old != null && !hidden) {
            p.setFlag(reverse);
            run(p, old, form);
        }
        // A Form is marked ready only after the transition ends.
        if (form instanceof Form) {
            ((Form) form).setReady(true);
        }
        repaint();
        // Waiters on lock wake only after the form is current and drawn.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private void run(DisplayPair p, Bounds left, Bounds right) {
        p.setScreens(left, right);
        p.setHost(component.getCanvas());
        // Redraws about every 20 ms until the duration has passed; an interrupt ends the loop
        // early.
        while (p.isActive()) {
            p.onShow();
            component.flush();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        // Reached even after an interrupt, so the pair lets go of both screens.
        p.clearScreens();
    }

    /**
     * The text saved in the text box: set on the item that waits for it, whose onSelect then runs.
     */
    public static void save(Item item, String text) {
        // A text for an item that is not waiting for one is dropped.
        if (Item.isPending(item)) {
            item.setText(text);
            item.onSelect();
        }
    }

    final void edit(Item item) {
        component.edit(item);
    }

    final void repaint() {
        // Nothing is drawn while the app is hidden.
        if (current != null && !hidden) {
            current.paint(component.getCanvas());
            component.flush();
        }
    }

    final void keyPressed(int keyCode) {
        if (current != null) {
            current.keyPressed(keyCode, component.getGameAction(keyCode));
            repaint();
        }
    }

    final void keyReleased(int keyCode) {
        if (current != null) {
            current.keyReleased(component.getGameAction(keyCode));
            repaint();
        }
    }

    final void pointerPressed(int x, int y) {
        if (current != null) {
            current.pointerPressed(x, y);
            repaint();
        }
    }

    final void pointerDragged(int x, int y) {
        if (current != null) {
            current.pointerDragged(x, y);
            repaint();
        }
    }

    final void pointerReleased(int x, int y) {
        if (current != null) {
            current.pointerReleased(x, y);
            repaint();
        }
    }

    final void sizeChanged(int w, int h) {
        if (current != null) {
            current.place(w, h);
            repaint();
        }
    }

    final void hideNotify() {
        hidden = true;
    }

    /**
     * Back on the screen, the form is laid out again through the given pair and drawn.
     */
    final void showNotify(DisplayPair returnTransition) {
        hidden = false;
        if (current != null) {
            // With no left screen, only the current form moves.
            run(returnTransition, null, current);
            repaint();
        }
    }
}
