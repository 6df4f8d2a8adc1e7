package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AdStandIn;

/** What the screen tests share: the stand-ins' switches, the network, the clock and a local server. */
public final class Screens {
    private Screens() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the ad stand-ins' switches and the ad state that lives in static fields. */
    public static void reset() {
        AdStandIn.admobNoFill = false;
        AdStandIn.maxNoFill = false;
        app.ads.InterstitialAds.interstitialAd = null;
        app.ads.InterstitialAds.maxInterstitial = null;
        app.ads.InterstitialAds.retryCount = 0;
        app.ads.NativeAds.nativeAd = null;
        app.ads.NativeAds.maxNativeAd = null;
        app.ads.BannerAds.admobBanner = null;
        app.ads.BannerAds.applovinBanner = null;
        com.qualafen.bodyscanner.pf.BSACTGLOBAL.adsEnabled = false;
        com.com.apploving.AppOpenManager.isShowingAd = false;
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    public static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs tasks due within it; 0 runs only what
        // is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the activity that the screen started last, as the system would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // Consumes the started intent, so a later call sees the one after it; if nothing was
        // started, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent is passed on so that the new screen sees its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void pressBack(Activity activity) {
        // Both events are needed, because Activity acts on back only at key up and only after it
        // tracked the key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The full-screen test ad that shows now: its label, then its Close button. */
    public static ViewGroup shownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
        // The ad's own view is the first child of the dialog's content frame.
        return (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static String adLabel(ViewGroup ad) {
        return ((TextView) ad.getChildAt(0)).getText().toString();
    }

    /** Clicks the view and runs what the click posted, as a dialog button does. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work on other threads (HTTP, Glide). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds of wall-clock time, and the final assert then fails with
        // "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted from worker threads; the sleep gives those threads time
            // to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Makes startActivity throw when no activity takes the intent, and lets a browser take web addresses. */
    public static void noStoreApp() throws Exception {
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, so
        // market: links fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // A fake browser that resolves only http and https VIEW intents.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    public static HttpServer serve(String path, int status, String type, byte[] body) throws Exception {
        // Port 0 picks a free port, which url() reads back later; a backlog of 0 uses the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            // In HttpServer a length of 0 means chunked, so an empty body is still sent correctly.
            exchange.sendResponseHeaders(status, body.length);
            // Closing the stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
