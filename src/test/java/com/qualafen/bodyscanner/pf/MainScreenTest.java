/*
 * Drives the main activity under Robolectric as a user would and checks what each control starts
 * or shows. Screens.reset runs before each test. open builds and sets up a new activity, tap
 * clicks a control and returns the AlertDialog it opened, and started takes the next intent the
 * activity launched. The tests cover the native ad slot with its MAX fallback and offline
 * collapse, the body image opening the chooser, and the more-apps, rate, share and privacy dialogs
 * with their store, toast and no-store branches. They also cover the exit confirmation on Back.
 * AdStandIn flags and Screens helpers set the ad, network and store conditions each test needs.
 */
package com.qualafen.bodyscanner.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AdStandIn;
import testsupport.Screens;

/** The main screen as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String PACKAGE = "com.qualafen.bodyscanner.pf";

    @Before
    public void reset() {
        Screens.reset();
    }

    private BS11ACT22FFF open() {
        return Robolectric.buildActivity(BS11ACT22FFF.class).setup().get();
    }

    private Intent started(BS11ACT22FFF main) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the following one, or null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private AlertDialog tap(BS11ACT22FFF main, int button) {
        main.findViewById(button).performClick();
        // The dialog is read back as the most recent AlertDialog Robolectric recorded, so it must
        // be the one this click opened.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static View firstChild(BS11ACT22FFF main) {
        // Returns null when the container has no children, which the offline case asserts.
        return ((ViewGroup) main.findViewById(R.id.ad_view_container)).getChildAt(0);
    }

    @Test
    public void adSlotShowsNativeAd() {
        BS11ACT22FFF main = open();
        // Advancing the clock by one load delay lets the native ad load and fill the slot.
        Screens.idleFor(AdStandIn.DELAY_MS);
        assertTrue(((TextView) firstChild(main)).getText().toString().startsWith("Test ad"));
    }

    @Test
    public void adSlotFallsBackToMaxAndCollapsesOffline() {
        // Without AdMob fill the slot needs two load delays: one for the failed AdMob load and one
        // for the MAX native ad that follows.
        AdStandIn.admobNoFill = true;
        BS11ACT22FFF main = open();
        Screens.idleFor(2 * AdStandIn.DELAY_MS);
        assertTrue(firstChild(main) instanceof MaxNativeAdView);

        // A second activity built while offline gets a zero-height ad container with no children.
        Screens.offline();
        BS11ACT22FFF offline = open();
        assertEquals(0, offline.findViewById(R.id.ad_view_container).getLayoutParams().height);
        assertNull(firstChild(offline));
    }

    @Test
    public void bodyImageOpensChooser() {
        BS11ACT22FFF main = open();
        View body = main.findViewById(R.id.bs10822body_scanner_img);
        int[] at = new int[2];
        body.getLocationInWindow(at);
        float x = at[0] + body.getWidth() / 2f;
        float y = at[1] + body.getHeight() / 2f;
        // A real down and up pair is sent through the decor view at the image centre, so the
        // activity's touch handling, not performClick, must open the chooser.
        long now = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time, and the up event comes 50 ms after the down.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs queued main-thread work so that the chooser start is recorded before it is read.
        Screens.idleFor(0);
        assertEquals(BS22BD88PART.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreAppsOpensStoreSearch() {
        BS11ACT22FFF main = open();
        Screens.click(tap(main, R.id.bs10822linMoreapps).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent search = started(main);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The confirmed more-apps dialog opens a store search by publisher.
        assertTrue(search.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void moreAppsWithoutStoreOrNetworkShowsToast() throws Exception {
        // With no store app, the confirmation starts nothing and shows the combined
        // store-or-internet toast.
        Screens.noStoreApp();
        BS11ACT22FFF main = open();
        Screens.click(tap(main, R.id.bs10822linMoreapps).getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(started(main));
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());

        // Both conditions now hold and the connection message appears, so the network is checked
        // before the store launch.
        Screens.offline();
        Screens.click(tap(main, R.id.bs10822linMoreapps).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(main.getString(R.string.bs10822internet_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateWithFiveStarsOpensStorePage() {
        BS11ACT22FFF main = open();
        AlertDialog rate = tap(main, R.id.bs10822linrate);
        ShadowAlertDialog shadow = shadowOf(rate);
        assertEquals("Rate Us", shadow.getTitle().toString());
        assertEquals("Tell others what you think about this app", shadow.getMessage().toString());
        // Both dialog buttons must carry the accent colour after the dialog is shown.
        int accent = main.getResources().getColor(R.color.colorAccent);
        assertEquals(accent, rate.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(accent, rate.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        assertEquals("Maybe next time", rate.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // Four stars already opens the store page. Together with the three-star case below, this
        // fixes the threshold at exactly 4.
        stars(rate).setRating(4);
        Screens.click(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=" + PACKAGE, started(main).getDataString());
    }

    @Test
    public void rateBranches() throws Exception {
        BS11ACT22FFF main = open();
        AlertDialog low = tap(main, R.id.bs10822linrate);
        // Three stars is below the threshold, so no activity starts and the thanks toast appears.
        stars(low).setRating(3);
        Screens.click(low.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(started(main));
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());

        AlertDialog later = tap(main, R.id.bs10822linrate);
        // The negative button only dismisses the dialog.
        Screens.click(later.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(later.isShowing());

        // With no store app the market intent fails, and the web form of the same page is opened
        // instead.
        Screens.noStoreApp();
        AlertDialog high = tap(main, R.id.bs10822linrate);
        stars(high).setRating(5);
        Screens.click(high.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, started(main).getDataString());
    }

    private static RatingBar stars(AlertDialog dialog) {
        return find(dialog.getWindow().getDecorView(), RatingBar.class);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match of the type, or null if none. It finds the rate dialog's RatingBar, which is built in
     * code and has no id.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void shareSendsStoreLink() {
        BS11ACT22FFF main = open();
        Screens.click(tap(main, R.id.bs10822linShareapp).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent share = started(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must end with this package's web store page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void privacyOpensPolicy() {
        BS11ACT22FFF main = open();
        Screens.click(tap(main, R.id.shivamVideo2Ids79).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent policy = started(main);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // After confirmation, the privacy control opens a fixed web page.
        assertEquals("https://acmestudio.example/home", policy.getDataString());
    }

    @Test
    public void backAsksBeforeExit() {
        BS11ACT22FFF main = open();
        // Back shows a custom exit dialog instead of finishing the activity.
        Screens.pressBack(main);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel dismisses the dialog and leaves the activity running. The second Back then exits
        // through the dialog's exit button.
        ask.findViewById(R.id.ahfs_btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        Screens.pressBack(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.ahfs_btn_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
