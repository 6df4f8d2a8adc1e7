// Stand-in helper for the ad SDK stand-ins in stubs/ (Google Mobile Ads, AppLovin MAX): not part
// of either SDK. Ad services are not rebuilt here; loads are answered on the main looper after a
// short delay, ads are plain views that say they are test ads, and full-screen ads show as a
// dialog whose Close button ends them.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdStandIn {
    public static final long DELAY_MS = 100;
    /** Set only by tests: every Google Mobile Ads load then fails with no fill. */
    public static boolean admobNoFill;
    /** Set only by tests: every AppLovin MAX load then fails with no fill. */
    public static boolean maxNoFill;

    private AdStandIn() {
    }

    /** Runs filled, or failed when noFill is set, on the main looper after DELAY_MS. */
    public static void answer(boolean noFill, Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).postDelayed(noFill ? failed : filled, DELAY_MS);
    }

    public static TextView label(Context context, String kind) {
        TextView text = new TextView(context);
        text.setText("Test ad (" + kind + ")");
        return text;
    }

    /** Shows a full-screen test ad as a dialog; its Close button dismisses it and runs closed. */
    public static Dialog showFullScreen(Activity activity, String kind, final Runnable closed) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label(activity, kind));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                closed.run();
            }
        });
        content.addView(close);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
