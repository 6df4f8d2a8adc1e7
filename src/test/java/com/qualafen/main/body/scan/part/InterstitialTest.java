/*
 * Checks the interstitial flow that runs when Back is pressed on a scanner screen. The back helper
 * presses Back and expects a loading dialog for exactly 2000 ms, after which the scanner finishes
 * and starts a chooser. It returns that chooser so a test can walk through all six scanners in
 * turn. The tests cover the first AdMob and MAX loads, an AdMob ad shown and reloaded on each
 * later screen, and the MAX fallback with growing retry delays when neither network fills. They
 * also cover the MAX fallback when an AdMob show fails on a destroyed activity.
 */
package com.qualafen.main.body.scan.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;

import app.ads.InterstitialAds;

import com.applovin.sdk.AppLovinSdk;
import com.qualafen.bodyscanner.pf.BS22BD88PART;
import com.qualafen.bodyscanner.pf.BSACTGLOBAL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.AdStandIn;
import testsupport.Screens;

/** Back on a scanner screen waits, returns to the chooser and shows an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Before
    public void reset() {
        Screens.reset();
        // Clears the SDK singleton so each test sees it created afresh.
        AppLovinSdk.instance = null;
    }

    /** Presses Back on the scanner, checks the wait, and returns the chooser it opens. */
    private static Activity back(Activity scanner) throws Exception {
        Screens.pressBack(scanner);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading AD...", shadowOf((ProgressDialog) loading).getMessage().toString());
        // At 1999 ms, one short of the wait, the scanner is still running. One more millisecond
        // dismisses the dialog and finishes the scanner.
        Screens.idleFor(1999);
        assertFalse(scanner.isFinishing());
        Screens.idleFor(1);
        assertFalse(loading.isShowing());
        assertTrue(scanner.isFinishing());
        Activity chooser = Screens.next(scanner);
        assertTrue(chooser instanceof BS22BD88PART);
        return chooser;
    }

    @Test
    public void backShowsInterstitialOnEveryScanner() throws Exception {
        Activity chooser = back(ScannerScreensTest.scanner(ScannerScreensTest.chooser(), 0));
        // none was loaded: an AdMob load starts, and the AppLovin SDK creates and loads a MAX one
        assertEquals("max", AppLovinSdk.getInstance(chooser).mediationProvider);
        // Two load delays let both the AdMob and the MAX interstitial loads complete.
        Screens.idleFor(2 * AdStandIn.DELAY_MS);
        assertNotNull(InterstitialAds.interstitialAd);
        assertTrue(InterstitialAds.maxInterstitial.isReady());

        for (int screen = 1; screen < 6; screen++) {
            chooser = back(ScannerScreensTest.scanner(chooser, screen));
            ViewGroup ad = Screens.shownAd();
            assertTrue(Screens.adLabel(ad).contains("AdManagerInterstitialAd"));
            assertTrue(BSACTGLOBAL.adsEnabled);
            // The second child of the shown ad is its close control. Closing clears adsEnabled and
            // the held AdMob ad, and one load delay later a new one is held.
            ad.getChildAt(1).performClick();
            assertFalse(BSACTGLOBAL.adsEnabled);
            assertNull(InterstitialAds.interstitialAd);
            Screens.idleFor(AdStandIn.DELAY_MS);
            assertNotNull(InterstitialAds.interstitialAd);
        }
    }

    @Test
    public void withoutAdMobFillMaxShowsAndItsFailuresBackOff() throws Exception {
        // AdMob never fills here, so the ad shown on the second scanner comes from MAX.
        AdStandIn.admobNoFill = true;
        Activity chooser = back(ScannerScreensTest.scanner(ScannerScreensTest.chooser(), 0));
        Screens.idleFor(2 * AdStandIn.DELAY_MS);
        chooser = back(ScannerScreensTest.scanner(chooser, 1));
        ViewGroup ad = Screens.shownAd();
        assertTrue(Screens.adLabel(ad).contains("MAX"));
        assertTrue(BSACTGLOBAL.adsEnabled);
        // Set before closing so that the MAX reload after the close also fails, which starts the
        // retry chain.
        AdStandIn.maxNoFill = true;
        ad.getChildAt(1).performClick();
        assertFalse(BSACTGLOBAL.adsEnabled);
        Screens.idleFor(AdStandIn.DELAY_MS);
        assertEquals(1, InterstitialAds.retryCount);
        for (int retry = 1; retry <= 7; retry++) {
            // The retry delay is 1000 shifted left by min(6, retry). Retry 1 waits 2000 ms, 2
            // waits 4000, 5 waits 32000, and 6 and 7 both wait the 64000 cap.
            long delay = 1000L << Math.min(6, retry);
            // One millisecond short of the delay the count is unchanged. The last millisecond plus
            // one load delay lets the failed reload raise it by one.
            Screens.idleFor(delay - 1);
            assertEquals(retry, InterstitialAds.retryCount);
            Screens.idleFor(1 + AdStandIn.DELAY_MS);
            assertEquals(retry + 1, InterstitialAds.retryCount);
        }
    }

    @Test
    public void failedAdMobShowFallsBackToMax() throws Exception {
        back(ScannerScreensTest.scanner(ScannerScreensTest.chooser(), 0));
        Screens.idleFor(2 * AdStandIn.DELAY_MS);
        // This activity has been taken through pause, stop and destroy, so an AdMob show on it
        // fails.
        ActivityController<MBSP_MUS> gone = Robolectric.buildActivity(MBSP_MUS.class).setup();
        gone.pause().stop().destroy();
        // The failed show leaves no AdMob ad held and puts the MAX ad on screen instead.
        InterstitialAds.showInterstitial(gone.get());
        ViewGroup ad = Screens.shownAd();
        assertTrue(Screens.adLabel(ad).contains("MAX"));
        assertNull(InterstitialAds.interstitialAd);
    }
}
