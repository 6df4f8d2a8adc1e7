/*
 * Drives the exit screen under Robolectric. It reaches that screen by clicking the main screen's
 * scanner image and pressing Back on the screen that opens. It then checks the cancel and exit
 * buttons, and the toast shown when there is no network.
 */
package com.ralrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qualafen.bodyscanner.pf.BS11ACT22FFF;
import com.qualafen.bodyscanner.pf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/** The exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Before
    public void reset() {
        // Ad switches and ad fields are static, so they are cleared before each test rather than
        // carried over from an earlier one.
        Screens.reset();
    }

    @Test
    public void cancelReturnsToMainAndExitCloses() throws Exception {
        BS11ACT22FFF main = Robolectric.buildActivity(BS11ACT22FFF.class).setup().get();
        main.findViewById(R.id.bs10822body_scanner_img).performClick();
        Activity chooser = Screens.next(main);
        Screens.pressBack(chooser);
        // Screens.next builds whatever activity the chooser started after Back, so the check below
        // proves that Back leads to the exit screen.
        Activity exit = Screens.next(chooser);
        assertTrue(exit instanceof ACT108EXI2022);
        exit.findViewById(R.id.ahfs_btncacelExit).performClick();
        // Cancel must restart the main screen and also finish the exit screen.
        assertEquals(BS11ACT22FFF.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A freshly built exit screen checks the exit button on its own: it finishes without
        // starting any other activity.
        ACT108EXI2022 again = Robolectric.buildActivity(ACT108EXI2022.class).setup().get();
        assertFalse(again.isFinishing());
        again.findViewById(R.id.ahfs_btnexit).performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void offlineShowsToast() {
        // With no active network, the exit screen's setup alone raises the toast, whose expected
        // text keeps the app's spelling exactly.
        Screens.offline();
        Robolectric.buildActivity(ACT108EXI2022.class).setup();
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
    }
}
