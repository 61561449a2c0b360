import java.util.Hashtable;

/**
 * The text bundle of the locale in use; the toolkit looks its own texts up here.
 */
public final class Store {

    private static final Store instance = new Store();
    /**
     * The bundle starts empty, so getText returns the keys themselves until a bundle is set.
     */
    private Hashtable locale = new Hashtable();

    private Store() {
    }

    public static Store getInstance() {
        return instance;
    }

    public final void setLocale(Hashtable bundle) {
        // bundle must not be null, because getText reads it directly. Later changes to it show up
        // in getText.
        locale = bundle;
    }

    /**
     * The bundle's text for the key, or the key itself when the bundle has none.
     */
    public final String getText(String key) {
        String s = (String) locale.get(key);
        return s == null ? key : s;
    }
}
