/*
 * Walks the settings screens through the soft keys. It checks that Back returns to the very same
 * form objects, and that the help text can be scrolled down to its end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {

    @Before
    public void start() {
        Phone.start();
    }

    @Test
    public void settingsReachesHelpAndInformationAndBackReturns() {
        new LockScreen().show();
        BaseForm lock = Phone.waitFor(LockScreen.class);
        // The right soft key on the lock screen opens Settings.
        Phone.soft(1);
        BaseForm settings = Phone.waitFor(SettingsScreen.class);
        Phone.press("Help");
        Phone.waitFor(HelpScreen.class);
        Phone.soft(0);
        // assertSame shows that Back returns to the existing Settings form rather than making a
        // new one.
        assertSame(settings, Phone.waitFor(SettingsScreen.class));
        Phone.press("Information");
        Phone.waitFor(InfoScreen.class);
        Phone.soft(0);
        assertSame(settings, Phone.waitFor(SettingsScreen.class));
        Phone.soft(0);
        assertSame(lock, Phone.waitFor(LockScreen.class));
    }

    @Test
    public void theHelpTextScrollsToItsLastLine() {
        new HelpScreen().show();
        Phone.waitFor(HelpScreen.class);
        Alert help = (Alert) Phone.current().getFocused();
        assertTrue(help.maxScroll() > 0);
        // A hundred presses is more than the scroll needs, so the test also checks that the scroll
        // stops at maxScroll.
        for (int i = 0; i < 100; i++) {
            Phone.key(Phone.DOWN);
        }
        assertEquals(help.maxScroll(), help.getScroll());
    }
}
