/*
 * Checks the promoted-apps rows on the main and exit screens. A local HTTP server serves a small
 * PNG icon. Each screen is opened, and the test waits until its loaders have set the static
 * AdsData and GridAdsData name lists. Rows are then filled in by hand and bound by calling the
 * loaders' onPostExecute directly. Each row is checked for its name, its loaded icon and the store
 * address a tap starts: a market address by default, or an http address when no store app takes
 * it.
 */
package com.ralrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdsData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GridAdsData;
import com.qualafen.bodyscanner.pf.BS11ACT22FFF;
import com.qualafen.bodyscanner.pf.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/** The promoted-apps grid and list on the main screen and on the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    /**
     * Serves /icon.png for the row icons; it is started before and stopped after each test.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        Screens.reset();
        // Any valid PNG serves as the icon; an 8x8 RGB image keeps the body small.
        BufferedImage icon = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(icon, "png", png);
        server = Screens.serve("/icon.png", 200, "image/png", png.toByteArray());
    }

    @After
    public void stop() {
        // Drops Glide's shared instance so the next test's image loads start from a new one.
        Glide.tearDown();
        server.stop(0);
    }

    @Test
    public void sealedFeedTakesNoResponsePath() throws Exception {
        // Nulling both lists first makes them turning non-null a sign that the loaders have
        // written their results.
        AdsData.nameList = null;
        GridAdsData.nameList = null;
        BS11ACT22FFF main = Robolectric.buildActivity(BS11ACT22FFF.class).setup().get();
        // An active count of zero on AsyncTask's shared pool means no background task is still
        // running there when the checks begin.
        Screens.waitFor(() -> AdsData.nameList != null && GridAdsData.nameList != null
                && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        // Runs main-looper tasks that are already due, so results posted by the finished loaders
        // are applied before the asserts.
        Screens.idleFor(0);
        // With both lists empty, neither view gets an adapter and the progress indicator stays
        // visible.
        assertTrue(AdsData.nameList.isEmpty() && GridAdsData.nameList.isEmpty());
        assertNull(((GridView) main.findViewById(R.id.asfs_mygridAds)).getAdapter());
        assertNull(((GridView) main.findViewById(R.id.asfs_mylistads)).getAdapter());
        assertEquals(View.VISIBLE, main.findViewById(R.id.asfs_myapps_progress).getVisibility());

        // An exit screen opened in the same state ends with the connection toast as the latest one
        // shown.
        Robolectric.buildActivity(ACT108EXI2022.class).setup();
        Screens.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen and waits until its loaders, finding no feed, have reset the rows. */
    private <T extends Activity> T open(Class<T> screen) throws Exception {
        // Cleared so that the wait below ends only once this screen's loaders have set the lists
        // again.
        AdsData.nameList = null;
        GridAdsData.nameList = null;
        T activity = Robolectric.buildActivity(screen).setup().get();
        Screens.waitFor(() -> AdsData.nameList != null && GridAdsData.nameList != null);
        // Rows are given only after the loaders have set the lists, so those writes come first and
        // cannot replace the hand-made rows.
        giveRows();
        return activity;
    }

    /**
     * The three lists of each class run in parallel, with index i giving one row's icon, name and
     * package. Both rows use the local server's PNG.
     */
    private void giveRows() {
        String icon = Screens.url(server, "/icon.png");
        AdsData.iconList = new ArrayList<>(Arrays.asList(icon, icon));
        AdsData.nameList = new ArrayList<>(Arrays.asList("List One", "List Two"));
        AdsData.packageList = new ArrayList<>(Arrays.asList("com.example.one", "com.example.two"));
        GridAdsData.iconList = new ArrayList<>(Arrays.asList(icon, icon));
        GridAdsData.nameList = new ArrayList<>(Arrays.asList("Grid One", "Grid Two"));
        GridAdsData.packageList = new ArrayList<>(Arrays.asList("com.example.grid1", "com.example.grid2"));
    }

    @Test
    public void rowsShowAndOpenTheirStorePage() throws Exception {
        BS11ACT22FFF main = open(BS11ACT22FFF.class);
        // Calling onPostExecute on new loader objects binds the rows given above without running
        // any feed download.
        main.new ListAdsLoader().onPostExecute("Done");
        main.new GridAdsLoader().onPostExecute("Done");
        checkRows(main);

        ACT108EXI2022 exit = open(ACT108EXI2022.class);
        exit.new ListAdsLoader().onPostExecute("Done");
        exit.new GridAdsLoader().onPostExecute("Done");
        checkRows(exit);
    }

    @Test
    public void withoutStoreAppRowsOpenWebPage() throws Exception {
        // The market intent now has no handler and startActivity throws, so each tap must fall
        // back to the http store page that the registered browser takes.
        Screens.noStoreApp();
        BS11ACT22FFF main = open(BS11ACT22FFF.class);
        main.new GridAdsLoader().onPostExecute("Done");
        // The grid is tapped on the main screen and the list on the exit screen, so the fallback
        // is covered in both views.
        tapSecondRow(main, R.id.asfs_mygridAds, "com.example.grid2");
        ACT108EXI2022 exit = open(ACT108EXI2022.class);
        exit.new ListAdsLoader().onPostExecute("Done");
        tapSecondRow(exit, R.id.asfs_mylistads, "com.example.two");
    }

    private void tapSecondRow(Activity screen, int view, String expected) {
        // Advancing the main looper by 100 ms lets the view lay out its cells before getChildAt
        // reads them.
        Screens.idleFor(100);
        ((GridView) screen.findViewById(view)).getChildAt(1).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + expected,
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * row counts across both views: 0–1 are the list rows and 2–3 the grid rows, matching the
     * order of expected.
     */
    private void checkRows(Activity screen) throws Exception {
        Screens.idleFor(100);
        assertEquals(View.GONE, screen.findViewById(R.id.asfs_myapps_progress).getVisibility());
        // The second entry is the package suffix: for example, row 2 is "Grid One", whose tap must
        // open com.example.grid1.
        String[][] expected = {{"List One", "one"}, {"List Two", "two"}, {"Grid One", "grid1"}, {"Grid Two", "grid2"}};
        int row = 0;
        for (int id : new int[]{R.id.asfs_mylistads, R.id.asfs_mygridAds}) {
            GridView view = screen.findViewById(id);
            assertEquals(2, view.getChildCount());
            for (int i = 0; i < 2; i++, row++) {
                View cell = view.getChildAt(i);
                assertEquals(expected[row][0], ((TextView) cell.findViewById(R.id.ahfs_txtAppname)).getText().toString());
                // Icons load on Glide's threads, so the looper is pumped until the icon is set and
                // the row's progress bar is gone.
                Screens.waitFor(() -> ((ImageView) cell.findViewById(R.id.ahfs_img_icon)).getDrawable() != null
                        && cell.findViewById(R.id.ahfs_adsPB).getVisibility() == View.GONE);
                (i == 0 ? cell : cell.findViewById(R.id.ahfs_btnInstallAds)).performClick();
                // The first cell is tapped directly and the second through its install button, so
                // both click paths must start a market details address.
                assertEquals("market://details?id=com.example." + expected[row][1],
                        shadowOf(screen).getNextStartedActivity().getDataString());
            }
        }
    }
}
