/*
 * Checks under Robolectric that the app runs with BSACTGLOBAL as its application and that the
 * launcher intent resolves to BS11ACT22FFF. The test then builds that activity from the launcher
 * intent itself. It checks that the body image has a drawable, that the four action buttons show
 * non-empty labels, and that the ad container is on screen.
 */
package com.qualafen.bodyscanner.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher activity opens on the app's own application class. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof BSACTGLOBAL);
        // The launcher is resolved through the package manager, so the check follows the manifest
        // entry and not a class named in the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(BS11ACT22FFF.class, launcher);

        // Passing the launch intent builds the activity as the system would start it from the
        // launcher.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        ImageView body = main.findViewById(R.id.bs10822body_scanner_img);
        assertTrue(body.isShown() && body.getDrawable() != null);
        for (int id : new int[]{R.id.bs10822linMoreapps, R.id.bs10822linrate, R.id.bs10822linShareapp, R.id.shivamVideo2Ids79}) {
            View button = main.findViewById(id);
            // isShown also requires every parent to be visible, so a hidden row fails the check
            // even when the button itself is visible.
            assertTrue(button instanceof Button && button.isShown() && ((Button) button).getText().length() > 0);
        }
        assertTrue(main.findViewById(R.id.ad_view_container) instanceof FrameLayout
                && main.findViewById(R.id.ad_view_container).isShown());
    }
}
