import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: sets the toolkit up, makes the record stores on the first run and shows the splash.
 */
public final class OnePassword extends MIDlet {

    public static OnePassword APP_INST;
    public static Resources resources;

    protected final void startApp() {
        // startApp runs again on every resume from pause, so the null check keeps setup and the
        // splash to the first start only.
        if (APP_INST == null) {
            APP_INST = this;
            resources = new Resources();
            Dispatcher.getInstance();
            PasswordStorage.initStores();
            new SplashScreen().show();
        }
    }

    protected final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
