/*
 * Tests toolkit pieces directly, without the password screens: how a focus skin follows its normal
 * skin, the region layout, soft keys and field commands, transitions, TaskRunner, border and
 * radial background drawing, and a dialog painted over the form behind it. Most tests build
 * widgets and paint them into off-screen bitmaps, then compare single pixels. Phone.start() is
 * still needed so the toolkit runs inside the started emulator.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

public class ToolkitTest {

    @Before
    public void start() {
        Phone.start();
    }

    @Test
    public void theFocusedSkinFollowsAllButTheColours() {
        Command2 b = new Command2("x");
        BorderStyle border = BorderStyle.ofBevel();
        Font bold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        b.getStyle().setBorder(border);
        b.getStyle().setFont(bold, false);
        b.getStyle().setMargin(1, 2, 3, 4);
        b.getStyle().setColor(0x123456);
        // The focus skin takes the border, font and margins of the normal skin, but keeps its own
        // colour 0xf29c1f.
        assertSame(border, b.getFocusStyle().getBorder());
        assertSame(bold, b.getFocusStyle().getFont());
        assertEquals(4, b.getFocusStyle().getMargin(3));
        assertEquals(0xf29c1f, b.getFocusStyle().getColor());
        b.getFocusStyle().setOpacity(0);
        // Opacity set on the focus skin reaches the normal skin as well.
        assertEquals(0, b.getStyle().getTransparency());
    }

    @Test
    public void centerTakesWhatSouthLeaves() {
        BaseForm form = new BaseForm("t");
        form.setLayout(new RegionLayout());
        Alert text = new Alert("a\nb\nc\nd\ne\nf\ng\nh\ni\nj\nk\nl\nm\nn\no\np\nq\nr\ns\nt\nu\nv\nw");
        Command2 south = new Command2("s");
        form.addRegion("Center", text);
        form.addRegion("South", south);
        form.setScrollable(false);
        form.place(240, 320);
        // South ends exactly at the bottom of the content area once its outer(1) is added.
        assertEquals(form.contentY() + form.contentHeight(), south.getY() + south.getHeight() + south.outer(1));
        // The 23-line alert does not fit when the form cannot scroll, so the alert scrolls itself.
        assertTrue(text.maxScroll() > 0);
        form.setScrollable(true);
        form.place(240, 320);
        // Once the form scrolls, the alert gets its full height and has nothing left to scroll.
        assertEquals(0, text.maxScroll());
    }

    @Test
    public void aDisabledSoftCommandDoesNotRunAndFieldCommandsComeFirst() {
        final int[] runs = new int[1];
        MenuItem count = new MenuItem("count") {
            public void perform(CommandEvent ce) {
                runs[0]++;
            }
        };
        BaseForm form = new BaseForm("t");
        Item field = new Item();
        form.add(field);
        form.addCommand(count);
        form.place(240, 320);
        // With no active field, the left soft key runs the form's command once.
        form.softKey(0);
        assertEquals(1, runs[0]);

        Item.setActive(field, true);
        // An active field puts "Ok" on the left soft key ahead of the form's own command.
        assertEquals("Ok", form.softCommand(0).getLabel());
        form.softKey(0);
        // The press goes to the field, so the count does not change.
        assertEquals(1, runs[0]);
        assertNull(field.getCommands());

        count.disable(true);
        // Even with the field's commands gone, the disabled command is not run.
        form.softKey(0);
        assertEquals(1, runs[0]);
    }

    @Test
    public void aTransitionsFlagDoesNotRecurse() {
        DisplayPair p = Delays.create(0, true, 10);
        // setFlag returns the pair itself, both for a Delays pair and for a plain one.
        assertSame(p, p.setFlag(true));
        DisplayPair plain = new DisplayPair() {
            public boolean isActive() {
                return false;
            }

            public void setHost(Canvas c) {
            }
        };
        assertSame(plain, plain.setFlag(true));
    }

    @Test(timeout = 5000)
    public void aWaitingRunnerRunsItsTask() {
        final int[] runs = new int[1];
        TaskRunner t = new TaskRunner(new Runnable() {
            public void run() {
                runs[0]++;
            }
        }, 2);
        t.run();
        assertTrue(t.isDone());
        assertEquals(1, runs[0]);
    }

    private static int pixel(BorderStyle style, int canvasColor, int x, int y) {
        Bitmap shot = Bitmap.create(20, 20, 0xffffff);
        Canvas c = shot.getCanvas();
        c.setColor(canvasColor);
        Bounds b = new Bounds();
        b.setPosition(0, 0, 20, 20);
        style.drawLines(c, b);
        // The array is row-major, so (x, y) is at y * 20 + x, and the mask drops the alpha.
        return shot.getRgb()[y * 20 + x] & 0xffffff;
    }

    @Test
    public void bordersDrawInTheirOwnColours() {
        BorderStyle bevel = BorderStyle.ofInsetBevelColors(0x020202, 0xbbbbbb).resolveHorizontal();
        // The bevel draws its top left in the first colour and its bottom edge, row 19, in the
        // second.
        assertEquals(0x020202, pixel(bevel, 0, 0, 0));
        assertEquals(0xbbbbbb, pixel(bevel, 0, 5, 19));
        BorderStyle frame = BorderStyle.ofThinFrameColors(0x111111, 0x222222, 0x333333, 0x444444);
        assertEquals(0x222222, pixel(frame, 0, 5, 19));
        // The steps border draws in the canvas colour, here 0xff0000.
        assertEquals(0xff0000, pixel(BorderStyle.ofSteps(2).resolveHorizontal(), 0xff0000, 0, 0));
    }

    @Test
    public void aRadialBackgroundDrawnDirectlyStaysInItsArea() {
        Bounds b = new Bounds();
        b.getStyle().setMode(8);
        Canvas scratch = Bitmap.create(10, 10, 0xffffff).getCanvas();
        // Areas of 1 to 5 pixels are drawn on a scratch canvas first so the small sizes are
        // exercised.
        for (int i = 1; i <= 5; i++) {
            b.getStyle().getBackground().draw(scratch, new Rect(0, 0, i, i));
        }
        Bitmap shot = Bitmap.create(240, 320, 0xffffff);
        b.getStyle().getBackground().draw(shot.getCanvas(), new Rect(100, 100, 40, 40));
        assertEquals(0xffffff, shot.getRgb()[0] & 0xffffff);
        // The corner (0, 0) stays white and the centre (120, 120) of the 40 by 40 area is black.
        assertEquals(0, shot.getRgb()[120 * 240 + 120] & 0xffffff);
    }

    @Test
    public void aDialogIsDrawnOverTheScreenBehindIt() {
        new SettingsScreen().show();
        BaseForm behind = Phone.waitFor(SettingsScreen.class);
        ConfirmDialog.blankField = true;
        new ConfirmDialog().show(10, 180, 0, 0, false, false);
        BaseForm dialog = Phone.waitFor(ConfirmDialog.class);
        Bitmap shot = Bitmap.create(240, 320, 0);
        dialog.paint(shot.getCanvas());
        Bitmap expected = Bitmap.create(240, 320, 0);
        behind.paint(expected.getCanvas());
        // This pixel is at x 120, y 300; outside the dialog it must match the form behind.
        int below = 300 * 240 + 120;
        assertEquals(expected.getRgb()[below], shot.getRgb()[below]);
        // Two rows into the dialog the pixel is white.
        assertEquals(0xffffff, shot.getRgb()[(dialog.getY() + 2) * 240 + 120] & 0xffffff);
        Phone.press("Ok");
        assertSame(behind, Phone.waitFor(SettingsScreen.class));
    }
}
