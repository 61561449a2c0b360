/*
 * Checks that the left soft key on the first screen after the splash ends the MIDlet, so
 * MicroEmulator no longer reports it as current.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMidlet() {
        Phone.start();
        assertSame(OnePassword.APP_INST, MIDletBridge.getCurrentMIDlet());
        Phone.key(BaseForm.SOFT_LEFT);
        Phone.sleep(500);
        assertNotSame(OnePassword.APP_INST, MIDletBridge.getCurrentMIDlet());
    }
}
