/*
 * Builds a five-star rating dialog in code and acts on the submitted rating. show places a
 * RatingBar inside an AlertDialog. Its positive button compares the rating with the threshold and
 * either calls openStorePage or shows the thanks toast; its negative button only dismisses.
 * openStorePage asks the store app for this package's details page and falls back to the same page
 * as a web address.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * A star-rating dialog. A rating at or above the threshold opens this app's store page; a lower
 * one shows the thanks text.
 */
public class RateDialog {

    public static void show(final Activity activity, String title, String message, String submit,
                            String later, final String thanks, int color, final int threshold) {
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        // A step size of 1 keeps ratings whole. With a threshold of 4, only 4 or 5 stars reach it.
        stars.setStepSize(1);
        LinearLayout frame = new LinearLayout(activity);
        frame.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(frame)
                .setPositiveButton(submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getRating returns a float that is compared with the int threshold. With
                        // threshold 4, a rating of 3.0 shows the toast and 4.0 opens the store.
                        if (stars.getRating() >= threshold) {
                            openStorePage(activity);
                        } else {
                            Toast.makeText(activity, thanks, Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton(later, null)
                .create();
        dialog.show();
        // getButton only returns the buttons once show has created them, which is why the colours
        // are set after dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
