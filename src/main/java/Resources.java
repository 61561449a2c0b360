/*
 * Loads pictures and locale texts from the application's resource files. Both getLocales and
 * getLocale go through readLines, which reads a whole file as UTF-8 and returns its trimmed,
 * non-empty lines. getLocale then splits each line at its first '=' to build the bundle.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The application's resources: pictures by name, and the text bundles of the locales listed in
 * /locale/index, one per file /locale/NAME of key=value lines.
 */
public final class Resources {

    /**
     * The name gets a leading slash and a .png suffix, so "logo" loads "/logo.png".
     */
    public final Bitmap getResource(String name) {
        return Bitmap.load("/" + name + ".png");
    }

    public final String[] getLocales() {
        Vector lines = readLines("/locale/index");
        String[] names = new String[lines.size()];
        lines.copyInto(names);
        return names;
    }

    public final Hashtable getLocale(String name) {
        Hashtable bundle = new Hashtable();
        Vector lines = readLines("/locale/" + name);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int eq = line.indexOf('=');
            // eq > 0 skips lines that have no '=' and lines whose key would be empty. A later line
            // with the same key replaces the earlier one.
            if (eq > 0) {
                // Only the first '=' splits the line, so "a = b=c" gives key "a" and value "b=c".
                bundle.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return bundle;
    }

    /** The file's non-empty lines, read as UTF-8; none when it is missing. */
    private Vector readLines(String path) {
        Vector lines = new Vector();
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            return lines;
        }
        try {
            StringBuffer sb = new StringBuffer();
            byte[] buf = new byte[256];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                sb.append(new String(buf, 0, n, "UTF-8"));
            }
            in.close();
            String all = sb.toString();
            int start = 0;
            while (start < all.length()) {
                int nl = all.indexOf('\n', start);
                // The last line needs no newline. trim also drops the '\r' of CRLF endings, so
                // "a\r\nb" yields "a" and "b".
                String line = all.substring(start, nl < 0 ? all.length() : nl).trim();
                if (line.length() > 0) {
                    lines.addElement(line);
                }
                start = nl < 0 ? all.length() : nl + 1;
            }
        } catch (IOException e) {
            // The text is split only after all of it is read, so a read error leaves the result
            // empty.
            e.printStackTrace();
        }
        return lines;
    }
}
