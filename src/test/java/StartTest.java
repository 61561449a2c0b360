/*
 * Checks the first screen after the splash: HomeScreen with no password stored, and LockScreen
 * once one is saved.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void firstRunShowsHomeAndAStoredPasswordShowsTheLock() {
        Phone.start();
        assertTrue(Phone.current() instanceof HomeScreen);

        PasswordStorage.savePassword("secret1");
        new SplashScreen().show();
        Phone.waitFor(LockScreen.class);
    }
}
