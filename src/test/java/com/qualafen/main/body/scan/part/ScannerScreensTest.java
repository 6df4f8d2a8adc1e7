/*
 * Checks the body-part chooser and the six scanner activities, each reached from the main screen
 * the way a user reaches it. chooser and scanner are helpers that InterstitialTest also uses; each
 * clicks through and returns the next activity Screens records. The tables give, in chooser order,
 * the chooser buttons, the scanner classes, each scanner's seven buttons, the layer image each
 * system button sets, and the skin image drawn under the scan view. The tests cover navigation,
 * the layer buttons with their highlight and wait dialog, the info panel with its banner and MAX
 * fallback, and the touch-driven scan window.
 */
package com.qualafen.main.body.scan.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.qualafen.bodyscanner.pf.BS11ACT22FFF;
import com.qualafen.bodyscanner.pf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.AdStandIn;
import testsupport.Screens;

/** The chooser and the six scanner screens, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ScannerScreensTest {
    /**
     * Chooser button ids in the same order as SCREENS, so index i clicks the button that opens
     * SCREENS[i].
     */
    static final int[] CHOOSER = {R.id.bs22btnSkeletal, R.id.bs22btnMuscular, R.id.bs22btnVascular,
            R.id.bs22btnDigestive, R.id.bs22btnNervous, R.id.bs22btnRespiratory};
    static final Class<?>[] SCREENS = {MBSP_SKE.class, MBSP_MUS.class, MBSP_VAS.class, MBSP_DIA.class, MBSP_NER.class, MBSP_RES.class};
    /**
     * A scanner's six system buttons in LAYERS column order, followed by the info button at index
     * 6.
     */
    static final int[] BUTTONS = {R.id.bs10822btnSkeletal, R.id.bs10822btnMuscular, R.id.bs10822btnVascular,
            R.id.bs10822btnDigestive, R.id.bs10822btnNervous, R.id.bs10822btnRespiratory, R.id.bs10822btnInfo};
    /** Per screen, the layer image of Skeletal, Muscular, Vascular, Digestive, Nervous, Respiratory. */
    static final int[][] LAYERS = {
            {R.drawable.bs10822img_9, R.drawable.bs10822img_21, R.drawable.bs10822img_26, R.drawable.bs10822img_8, R.drawable.bs10822img_28, R.drawable.bs10822img_27},
            {R.drawable.bs10822img_18, R.drawable.bs10822img_30, R.drawable.bs10822img_35, R.drawable.bs10822img_17, R.drawable.bs10822img_6, R.drawable.bs10822img_7},
            {R.drawable.bs10822img_11, R.drawable.bs10822img_32, R.drawable.bs10822img_5, R.drawable.bs10822img_15, R.drawable.bs10822img_10, R.drawable.bs10822img_14},
            {R.drawable.bs10822img_38, R.drawable.bs10822img_4, R.drawable.bs10822img_34, R.drawable.bs10822img_16, R.drawable.bs10822img_12, R.drawable.bs10822img_40},
            {R.drawable.bs10822img_42, R.drawable.bs10822img_13, R.drawable.bs10822img_19, R.drawable.bs10822img_36, R.drawable.bs10822img_41, R.drawable.bs10822img_37},
            {R.drawable.bs10822img_49, R.drawable.bs10822img_44, R.drawable.bs10822img_45, R.drawable.bs10822img_48, R.drawable.bs10822img_47, R.drawable.bs10822img_46}};
    /**
     * Per screen, in SCREENS order, the skin image whose top-left pixel the scan view must show
     * near its bottom-left corner.
     */
    static final int[] SKINS = {R.drawable.bs10822img_25, R.drawable.bs10822img_29, R.drawable.bs10822img_22,
            R.drawable.bs10822img_33, R.drawable.bs10822img_20, R.drawable.bs10822img_43};

    @Before
    public void reset() {
        Screens.reset();
    }

    /** Launcher, body image, chooser. */
    static Activity chooser() throws Exception {
        BS11ACT22FFF main = Robolectric.buildActivity(BS11ACT22FFF.class).setup().get();
        // Clicking the body image starts the chooser, and Screens.next returns that started
        // activity.
        main.findViewById(R.id.bs10822body_scanner_img).performClick();
        return Screens.next(main);
    }

    static Activity scanner(Activity chooser, int screen) throws Exception {
        chooser.findViewById(CHOOSER[screen]).performClick();
        Activity scanner = Screens.next(chooser);
        // assertSame on the class checks that the button opened exactly the expected scanner.
        assertSame(SCREENS[screen], scanner.getClass());
        return scanner;
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // Robolectric records the resource a drawable was loaded from, so backgrounds are compared
        // by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static boolean waitDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing ProgressDialog with this exact message counts, so the Back flow's loading
        // dialog is never mistaken for it.
        return dialog instanceof ProgressDialog && dialog.isShowing()
                && "Please wait ...".equals(shadowOf((ProgressDialog) dialog).getMessage().toString());
    }

    @Test
    public void chooserOpensEachScannerAndBackOpensExit() throws Exception {
        Activity chooser = chooser();
        // One chooser serves all six clicks: it is finishing after the first, but its views still
        // dispatch clicks.
        for (int screen = 0; screen < 6; screen++) {
            scanner(chooser, screen);
            assertTrue(chooser.isFinishing());
        }
        Screens.pressBack(chooser);
        // Back on the chooser starts the exit screen.
        assertEquals("com.ralrirex.ACT108EXI2022", shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemButtonsShowTheirLayerAndEveryFourthTapWaits() throws Exception {
        for (int screen = 0; screen < 6; screen++) {
            // Each screen starts from a new chooser, so its tap count begins at zero.
            Activity scanner = scanner(chooser(), screen);
            View frame = scanner.findViewById(R.id.bs10822mainFrame);
            for (int tap = 0; tap < 8; tap++) {
                // tap % 7 presses buttons 0 to 6 in order and then button 0 again, so eight taps
                // cover each button once plus one repeat.
                int pressed = tap % 7;
                scanner.findViewById(BUTTONS[pressed]).performClick();
                // Only the six system buttons change the frame background; the info button at
                // index 6 leaves the layer as it was.
                if (pressed < 6) {
                    assertEquals(LAYERS[screen][pressed], resId(frame.getBackground()));
                }
                // The pressed button gets box1 and each other button box2, so exactly one button
                // is highlighted, the info button included.
                for (int other = 0; other < 7; other++) {
                    int box = other == pressed ? R.drawable.bs10822box1 : R.drawable.bs10822box2;
                    assertEquals(box, resId(scanner.findViewById(BUTTONS[other]).getBackground()));
                }
                // The wait dialog appears after the 4th and 8th taps only, that is on every fourth
                // tap. The message names the tap so a failure points to it.
                assertEquals("tap " + (tap + 1), tap == 3 || tap == 7, waitDialogShowing());
                if (tap == 3 || tap == 7) {
                    // The wait lasts 2000 ms, after which the dialog is gone.
                    Screens.idleFor(2000);
                    assertFalse(waitDialogShowing());
                }
            }
        }
    }

    @Test
    public void infoOpensPanelWithBannerAndCloseHidesIt() throws Exception {
        for (int screen = 0; screen < 6; screen++) {
            Activity scanner = scanner(chooser(), screen);
            View panel = scanner.findViewById(R.id.bs10822dialogueRel);
            View shade = scanner.findViewById(R.id.bs10822v111);
            // Before info is tapped, neither the panel nor the shade is shown.
            assertFalse(panel.isShown() || shade.isShown());
            scanner.findViewById(R.id.bs10822btnInfo).performClick();
            TextView text = scanner.findViewById(R.id.bs10822txtMsgAboutBody);
            assertTrue(panel.isShown() && shade.isShown() && text.isShown() && text.length() > 0);
            // Two load delays let the banner load; the banner's first child then carries the "Test
            // ad" text.
            Screens.idleFor(2 * AdStandIn.DELAY_MS);
            // The container id comes from the AppLovin library's resources and is looked up inside
            // the panel.
            ViewGroup container = panel.findViewById(com.applovin.sdk.R.id.ad_view_container);
            AdView banner = (AdView) container.getChildAt(0);
            assertTrue(((TextView) banner.getChildAt(0)).getText().toString().startsWith("Test ad"));

            scanner.findViewById(R.id.bs10822imgBtnClose).performClick();
            assertFalse(panel.isShown() || shade.isShown());
        }
    }

    @Test
    public void bannerFallsBackToMaxAndCollapsesOffline() throws Exception {
        AdStandIn.admobNoFill = true;
        Activity scanner = scanner(chooser(), 0);
        scanner.findViewById(R.id.bs10822btnInfo).performClick();
        // Without AdMob fill, three delays leave the AdView followed by a MaxAdView with one child
        // in the container.
        Screens.idleFor(3 * AdStandIn.DELAY_MS);
        ViewGroup container = scanner.findViewById(R.id.ad_view_container);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView && container.getChildAt(1) instanceof MaxAdView);
        assertTrue(((ViewGroup) container.getChildAt(1)).getChildCount() == 1);

        Screens.offline();
        scanner.findViewById(R.id.bs10822btnInfo).performClick();
        // Tapping info again while offline collapses the container to zero height.
        assertEquals(0, container.getLayoutParams().height);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanWindowFollowsTouchOverSkinImage() throws Exception {
        for (int screen = 0; screen < 6; screen++) {
            Activity scanner = scanner(chooser(), screen);
            View scan = ((ViewGroup) scanner.findViewById(R.id.bs10822mainFrame)).getChildAt(0);
            shadowOf(scan).clearWasInvalidated();
            long now = SystemClock.uptimeMillis();
            // A touch at (100, 200) must move the scan window there. Each scan view keeps that
            // position in differently named fields, so they are read by class below.
            scan.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
            // The touch must invalidate the view so that it redraws at the new position.
            assertTrue(shadowOf(scan).wasInvalidated());
            float[] window = scan instanceof MBSP_S_SKE ? new float[]{((MBSP_S_SKE) scan).rectX, ((MBSP_S_SKE) scan).rectY}
                    : scan instanceof MBSP_S_MUS ? new float[]{((MBSP_S_MUS) scan).posX, ((MBSP_S_MUS) scan).posY}
                    : scan instanceof MBSP_S_VAS ? new float[]{((MBSP_S_VAS) scan).rectX, ((MBSP_S_VAS) scan).rectY}
                    : scan instanceof MBSP_S_DIA ? new float[]{((MBSP_S_DIA) scan).posX, ((MBSP_S_DIA) scan).posY}
                    : scan instanceof MBSP_S_NER ? new float[]{((MBSP_S_NER) scan).posX, ((MBSP_S_NER) scan).posY}
                    : new float[]{((MBSP_S_RES) scan).rectX, ((MBSP_S_RES) scan).rectY};
            assertEquals(100f, window[0], 0.01f);
            assertEquals(200f, window[1], 0.01f);

            // Draws the scan view into a bitmap of the view's own size.
            Bitmap picture = Bitmap.createBitmap(scan.getWidth(), scan.getHeight(), Bitmap.Config.ARGB_8888);
            scan.draw(new Canvas(picture));
            int skin = BitmapFactory.decodeResource(scanner.getResources(), SKINS[screen]).getPixel(0, 0);
            // The pixel 5 px in from the bottom-left corner must equal the skin image's top-left
            // pixel, so the skin image is drawn at that corner.
            assertEquals(skin, picture.getPixel(5, picture.getHeight() - 5));
        }
    }
}
