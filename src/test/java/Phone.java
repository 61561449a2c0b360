import java.util.Vector;

import javax.microedition.lcdui.TextBox;

import org.microemu.app.Headless;

/**
 * Drives the real MIDlet, started once per test JVM in MicroEmulator without a display and with
 * the records in memory, through the phone's own events on the MIDP event thread.
 */
final class Phone {

    /**
     * Key codes the MIDlet receives for fire and down.
     */
    static final int FIRE = -5;
    static final int DOWN = -2;

    private static boolean started;

    private Phone() {
    }

    /** Starts the MIDlet and waits until the screen after the splash is up. */
    static synchronized void start() {
        // The class lock makes concurrent calls start the MIDlet only once. Later tests reuse the
        // running MIDlet and all its static state.
        if (!started) {
            started = true;
            // Headless runs MicroEmulator without a window. The system class loader makes the
            // tests and the MIDlet share the same classes and statics.
            Headless.main(new String[] {"--usesystemclassloader", "--device",
                "org/microemu/device/large/device.xml", "OnePassword"});
            waitFor(BaseForm.class);
            // The splash is a BaseForm too, so waiting for BaseForm alone returns too early.
            while (current() instanceof SplashScreen) {
                sleep(100);
            }
            settle();
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the task on the event thread after all that is queued there, and waits for it. */
    static void onEventThread(Runnable r) {
        TaskRunner t = new TaskRunner(r, 0);
        ComponentImpl.getDisplay().callSerially(t);
        // Polling every 40 ms under Dispatcher.lock means a missed notify only delays the wait
        // instead of hanging it.
        synchronized (Dispatcher.lock) {
            while (!t.isDone()) {
                try {
                    Dispatcher.lock.wait(40);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Waits until the event thread is idle, and a dialog has its backdrop. */
    static void settle() {
        // The empty task returns only after everything queued before it has run. The sleeps cover
        // work started just before or after it.
        sleep(150);
        onEventThread(new Runnable() {
            public void run() {
            }
        });
        sleep(100);
    }

    static BaseForm current() {
        return Dispatcher.getInstance().getCurrent();
    }

    static BaseForm waitFor(Class type) {
        // Up to 200 polls of 50 ms, about ten seconds, before the check below fails.
        for (int i = 0; i < 200 && !type.isInstance(current()); i++) {
            sleep(50);
        }
        settle();
        if (!type.isInstance(current())) {
            throw new AssertionError("expected " + type.getName() + " but was " + current());
        }
        return current();
    }

    static void key(final int code) {
        onEventThread(new Runnable() {
            public void run() {
                // Press and release go in one event-thread task, so no other queued task runs
                // between them.
                ComponentImpl.keyPressed(null, code);
                ComponentImpl.keyReleased(null, code);
            }
        });
    }

    /** The soft key on the left (0) or right (1). */
    static void soft(int side) {
        key(side == 0 ? BaseForm.SOFT_LEFT : BaseForm.SOFT_RIGHT);
        settle();
    }

    /** Moves the focus down to the widget and presses fire on it. */
    static void select(Bounds b) {
        // At most 40 down presses; a widget not reached that way fails the test.
        for (int i = 0; i < 40 && current().getFocused() != b; i++) {
            key(DOWN);
        }
        if (current().getFocused() != b) {
            throw new AssertionError("cannot focus " + b);
        }
        key(FIRE);
        settle();
    }

    static Vector widgets() {
        Vector all = new Vector();
        collect(current(), all);
        return all;
    }

    private static void collect(Container c, Vector out) {
        // Depth first: each container comes before its children.
        for (int i = 0; i < c.getChildren().size(); i++) {
            Bounds b = (Bounds) c.getChildren().elementAt(i);
            out.addElement(b);
            if (b instanceof Container) {
                collect((Container) b, out);
            }
        }
    }

    /** The labels of the current form's buttons, each followed by "|". */
    static String labels() {
        Vector all = widgets();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < all.size(); i++) {
            // Only Command2 widgets count as buttons.
            if (all.elementAt(i) instanceof Command2) {
                sb.append(((Command2) all.elementAt(i)).getLabel()).append('|');
            }
        }
        return sb.toString();
    }

    static Command2 button(String label) {
        Vector all = widgets();
        for (int i = 0; i < all.size(); i++) {
            if (all.elementAt(i) instanceof Command2 && ((Command2) all.elementAt(i)).getLabel().equals(label)) {
                return (Command2) all.elementAt(i);
            }
        }
        throw new AssertionError("no button " + label + " in " + labels());
    }

    static void press(String label) {
        select(button(label));
    }

    /** The n-th text field of the current form. */
    static Item field(int n) {
        Vector all = widgets();
        for (int i = 0; i < all.size(); i++) {
            // n counts down over Items only, so other widgets do not shift the index.
            if (all.elementAt(i) instanceof Item && n-- == 0) {
                return (Item) all.elementAt(i);
            }
        }
        throw new AssertionError("no field " + n);
    }

    /** Opens the field's text box, types the text there and presses Save. */
    static void type(Item item, final String text) {
        select(item);
        // Read after select, once the field's text box is open on the dispatcher's component.
        final ComponentImpl c = (ComponentImpl) componentOf();
        onEventThread(new Runnable() {
            public void run() {
                TextBox box = ComponentImpl.getTextBox(c);
                box.setString(text);
                // Sends the box's Save command to its listener, as a press of Save would.
                ComponentImpl.getListener(c).commandAction(ComponentImpl.getSaveCommand(), box);
            }
        });
        settle();
    }

    private static Object componentOf() {
        try {
            // Dispatcher keeps its component in a private field named "component", so renaming
            // that field breaks this lookup.
            java.lang.reflect.Field f = Dispatcher.class.getDeclaredField("component");
            f.setAccessible(true);
            return f.get(Dispatcher.getInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the dialog's alert, or null when no dialog is up. */
    static String dialogText() {
        Vector all = widgets();
        for (int i = 0; i < all.size(); i++) {
            if (all.elementAt(i) instanceof Alert) {
                return ((Alert) all.elementAt(i)).getText();
            }
        }
        return null;
    }
}
