/*
 * Runs a fullscreen home screen with a native ad slot, an image that opens the next screen,
 * dialogs for store search, rating, sharing and a privacy page, and two views of promoted apps.
 * onCreate wires the views and, when a connection exists, starts two background loaders. Each
 * loader fetches a JSON list of apps, shuffles it, drops this app's own package and fills three
 * parallel static lists in AdsData or GridAdsData. Each loader's onPostExecute then binds an
 * adapter that reads those lists by row index for name, icon and background, and opens the store
 * page of the tapped package. Pressing back shows a confirm dialog instead of leaving at once.
 */
package com.qualafen.bodyscanner.pf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GridAdsData;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.AdsUtils;
import com.ralrirex.SCROLL108GRID2022;

import ads.AdsData;

import app.ads.NativeAds;

import java.util.ArrayList;

import parser.JSONParser;

import rating.RateDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the dialog builder shared by the click handlers, the background table used by both
 * adapters, and the two ad views. The inner loaders and adapters are non-static, so they reach
 * these fields and the activity's findViewById, getSystemService and startActivity.
 */
public class BS11ACT22FFF extends Activity {
    /**
     * Each dialog-opening click handler reassigns this before use, so it only holds the builder of
     * the most recent dialog; nothing in this class reads it after create().
     */
    public AlertDialog.Builder dialogBuilder;
    public final static int ZERO = 0;

    /**
     * Filled in onCreate before either loader starts, so both adapters can read it whenever rows
     * are bound.
     */
    public int[] adBackgrounds;

    /*Grid*/
    public SCROLL108GRID2022 gridAds, listAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the platform throws; the
        // fullscreen flag then hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bs_act_fff);

        // Any failure while finding the container or starting the native ad is rethrown unchecked,
        // so it propagates out of onCreate rather than being skipped.
        try {
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            if (BSACTGLOBAL.isNetworkAvailable(this)) {
                NativeAds.loadNativeAds(BS11ACT22FFF.this, adContainer);
            }else{
                // Offline, the container stays in the layout but its height becomes zero; the
                // change is made before the first layout pass, so the slot takes no space on
                // screen.
                ViewGroup.LayoutParams params= adContainer.getLayoutParams();
                params.height=0;
            }
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        // Sixty background ids, the same ten repeated six times. Adapters index this array by row
        // position; the list wraps round it, so rows from sixty onward reuse the same colours.
        adBackgrounds=new int[]{
                R.drawable.ahfs_ads_bg_1,  R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3 , R.drawable.ahfs_ads_bg_4,
                R.drawable.ahfs_ads_bg_5,  R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7 , R.drawable.ahfs_ads_bg_8,
                R.drawable.ahfs_ads_bg_9,  R.drawable.ahfs_ads_bg_10,
                R.drawable.ahfs_ads_bg_1,  R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3 , R.drawable.ahfs_ads_bg_4,
                R.drawable.ahfs_ads_bg_5,  R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7 , R.drawable.ahfs_ads_bg_8,
                R.drawable.ahfs_ads_bg_9,  R.drawable.ahfs_ads_bg_10,
                R.drawable.ahfs_ads_bg_1,  R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3 , R.drawable.ahfs_ads_bg_4,
                R.drawable.ahfs_ads_bg_5,  R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7 , R.drawable.ahfs_ads_bg_8,
                R.drawable.ahfs_ads_bg_9,  R.drawable.ahfs_ads_bg_10,
                R.drawable.ahfs_ads_bg_1,  R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3 , R.drawable.ahfs_ads_bg_4,
                R.drawable.ahfs_ads_bg_5,  R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7 , R.drawable.ahfs_ads_bg_8,
                R.drawable.ahfs_ads_bg_9,  R.drawable.ahfs_ads_bg_10,
                R.drawable.ahfs_ads_bg_1,  R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3 , R.drawable.ahfs_ads_bg_4,
                R.drawable.ahfs_ads_bg_5,  R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7 , R.drawable.ahfs_ads_bg_8,
                R.drawable.ahfs_ads_bg_9,  R.drawable.ahfs_ads_bg_10,
                R.drawable.ahfs_ads_bg_1,  R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3 , R.drawable.ahfs_ads_bg_4,
                R.drawable.ahfs_ads_bg_5,  R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7 , R.drawable.ahfs_ads_bg_8,
                R.drawable.ahfs_ads_bg_9,  R.drawable.ahfs_ads_bg_10
        };

        // Looked up here so the field is set even when no network is available and no adapter is
        // ever attached.
        gridAds = (SCROLL108GRID2022) findViewById(R.id.asfs_mygridAds);
        try{
            // Both loaders start only when AdsUtils reports a connection; offline, no adapter is
            // attached and the progress view is never hidden, since only onPostExecute hides it.
            if(AdsUtils.isNetworkAvailable(BS11ACT22FFF.this))
            {
                // The permissive thread policy is installed for the main thread and stays in force
                // after onCreate returns; the loaders still do their network work in
                // doInBackground on a worker thread.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // execute() queues both tasks on AsyncTask's default serial executor, so the grid
                // request runs to completion before the list request starts; each posts its result
                // back to the main thread.
                GridAdsLoader task = new GridAdsLoader();
                task.execute();

                ListAdsLoader listloader=new ListAdsLoader();
                listloader.execute();

            }
        }catch(Exception e){}

        // Tapping the body image opens BS22BD88PART and finishes this activity, so this screen is
        // removed from the back stack and the exit dialog is not shown on the way out.
        ImageView bodyImage = findViewById(R.id.bs10822body_scanner_img);

        bodyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent nextScreen = new Intent(BS11ACT22FFF.this, BS22BD88PART.class);
                    startActivity(nextScreen);
                    finish();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });

        /*onClick For more apps*/
        findViewById(R.id.bs10822linMoreapps).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new builder is made on every tap, so the dialog carries no state over from an
                // earlier one.
                dialogBuilder = new AlertDialog.Builder(BS11ACT22FFF.this, R.style.shivamAlertDialogDanger);
                dialogBuilder.setMessage("More App (Developed By ACME STUDIO)");
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton("Go to Play Store", new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    public void onClick(DialogInterface dialog, int id) {
                        try {

                            // The connection is checked again at tap time, since it may have
                            // changed since onCreate; offline, a toast from the string resources
                            // is shown and no intent is sent.
                            if(BSACTGLOBAL.isNetworkAvailable(BS11ACT22FFF.this.getApplicationContext())){
                                final String publisher = BSACTGLOBAL.adsEnabled ? "ACME+STUDIO" : "ACME+STUDIO";
                                // The query searches the store by publisher, with the plus sign
                                // standing for a space. The market scheme needs an installed store
                                // app; where none exists, startActivity throws
                                // ActivityNotFoundException and a toast is shown instead.
                                Uri uri = Uri.parse("market://search?q=pub:" + publisher);
                                Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    startActivity(storeIntent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(BS11ACT22FFF.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                                }
                            }else{
                                Toast.makeText(BS11ACT22FFF.this.getApplicationContext(), BS11ACT22FFF.this.getResources().getString(R.string.bs10822internet_connect), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                        }
                    }
                });

                // The negative button has an empty handler; AlertDialog dismisses itself after any
                // button click, so tapping it just closes the dialog.
                dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();

                // getButton returns the buttons only after show() has built the dialog's views;
                // called before show it would return null and setTextColor would throw.
                alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        findViewById(R.id.bs10822linrate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    // RateDialog gets a title, message, two button labels, a thank-you text and
                    // the accent colour; any exception it throws is ignored, so a failure leaves
                    // the screen unchanged.
                    RateDialog.show(BS11ACT22FFF.this, "Rate Us", "Tell others what you think about this app", "Submit", "Maybe next time", "Thanks for the feedback", getResources().getColor(R.color.colorAccent), 4);


                } catch (Exception e) {
                }
            }
        });
        /*onClick For ShareApp*/
        findViewById(R.id.bs10822linShareapp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogBuilder = new AlertDialog.Builder(BS11ACT22FFF.this , R.style.shivamAlertDialogDanger);
                dialogBuilder.setMessage("Share Application to Friend & Family");
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // The share text builds a store link from this app's package name, so
                            // it follows the package without code changes. No chooser is used; if
                            // no app accepts text/plain, startActivity throws, the catch ignores
                            // it, and nothing appears.
                            String packageName = BS11ACT22FFF.this.getPackageName();
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + packageName);
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);

                        } catch (Exception e) {
                        }
                    }
                });

                dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();
                alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });


        // privacypolicy


        findViewById(R.id.shivamVideo2Ids79).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogBuilder = new AlertDialog.Builder(BS11ACT22FFF.this, R.style.shivamAlertDialogDanger);
                dialogBuilder.setMessage("Privacy Policy");
                dialogBuilder.setCancelable(true);

                dialogBuilder.setPositiveButton("Read it", new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the policy page through any app that handles VIEW for web
                        // addresses; when none exists, the ActivityNotFoundException becomes a
                        // toast.
                        Uri uri = Uri.parse("https://acmestudio.example/home");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(BS11ACT22FFF.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();
                alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));

            }
        });


    }

    /**
     * Overrides back without calling the superclass, so back never closes the screen directly;
     * only the dialog's exit button calls finish().
     */
    public void onBackPressed() {
        final Dialog exitDialog = new Dialog(BS11ACT22FFF.this);
        exitDialog.setContentView(R.layout.ahfs_act_myads_exit);
        exitDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so another back press or a touch outside keeps the dialog open until one
        // of its two buttons is chosen.
        exitDialog.setCancelable(false);

        // The animation style is written into the window attributes before show(), which adds the
        // window and applies them.
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        Button exit = (Button) exitDialog.findViewById(R.id.ahfs_btn_exit);
        Button cancel = (Button) exitDialog.findViewById(R.id.ahfs_btn_cancel);

        /*Exit Button Click Event*/
        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish() so its window is not left attached to a
                // finishing activity.
                exitDialog.dismiss();
                finish();
            }
        });

        /*Cancel Button Click Event*/
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    /**
     * Fetches the full promoted-app list into AdsData on a worker thread, then binds it to the
     * list view on the main thread; status carries the outcome between the two steps.
     */
    public class ListAdsLoader extends AsyncTask<String, String, String> {
        /**
         * The initial value marks failure. onPostExecute compares against this exact text,
         * case-insensitively, so the two strings must stay the same.
         */
        public String status = "Exception Caught";
        /**
         * Kept as a field after the run; it holds the array from the last response, shuffled, or
         * null if no response arrived.
         */
        public JSONArray frameArray = null;

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... param) {

            try {

                JSONParser jParser = new JSONParser();
                // The endpoint is kept encoded and decoded at runtime by AdsUtils.decryptDes; the
                // grid loader uses a different encoded string.
                String url = AdsUtils.decryptDes("oN0zwbdgJXj9z4QBQ+E3r1lZv9+xz0aP+Z0JJ0GSwOUMN51P1cFMkxH6y9PcebPSkZdWeOc2eRc=");
                // getHttpStringJSON makes the blocking request on this worker thread; a null
                // result leaves status at its failure value.
                JSONObject json = jParser.getHttpStringJSON(url);

                // The shared lists are replaced before the response is checked, so a failed fetch
                // also clears apps loaded earlier, while an adapter already holding the old
                // nameList keeps its previous rows.
                AdsData.iconList = new ArrayList<String>();
                AdsData.packageList = new ArrayList<String>();
                AdsData.nameList = new ArrayList<String>();

                if (json != null) {
                    // Status becomes "Done" as soon as a response object exists. An entry that
                    // fails to parse is skipped, and the others are still added.
                    status = "Done";
                    // A missing frame_img_list throws JSONException, which the outer catch takes
                    // after status is already Done, so onPostExecute still binds an adapter with
                    // zero rows.
                    frameArray = json.getJSONArray("frame_img_list");

                    try{
                        // Randomises the order of promoted apps on each load; a failure here is
                        // ignored and the loop goes on with the array as it stands.
                        AdsUtils.shuffleJsonArray(frameArray);
                    }catch (Exception e){}

                    for (int i = 0; i < frameArray.length(); i++) {
                        try {
                            JSONObject entry = frameArray.getJSONObject(i);
                            String packageGet = entry.getString("Package");

                            // Skips the entry for this app's own package, compared
                            // case-insensitively. Example: five entries, one of them this app and
                            // one lacking Name, add three apps to each list.
                            if(!packageGet.equalsIgnoreCase(BS11ACT22FFF.this.getPackageName().toString()))
                            {
                                // iconList, nameList and packageList are added together so one index refers to
                                // the same app in all three lists; an entry that lacks a field adds to none.
                                String icon = entry.getString("Icon"), name = entry.getString("Name");
                                AdsData.iconList.add(icon);
                                AdsData.nameList.add(name);
                                AdsData.packageList.add(entry.getString("Package"));
                            }
                        } catch (JSONException e) {
                        }

                    }
                }
            } catch (JSONException e) {
            }
            // After a caught JSONException this returns whatever status held at that point; only a
            // null response returns the failure text.
            return status;
        }

        @Override
        public void onPostExecute(String status) {
            // Runs on the main thread. Both loaders hide the same progress view, so whichever one
            // succeeds first removes it.
            if (!status.equalsIgnoreCase("Exception Caught")) {
                try {
                    findViewById(R.id.asfs_myapps_progress).setVisibility(View.GONE);
                    // listAds is assigned only here, so it stays null until a list load succeeds.
                    listAds = (SCROLL108GRID2022) findViewById(R.id.asfs_mylistads);
                    // Row count comes from AdsData.nameList; getView reads iconList and packageList at
                    // the same index, relying on the three lists having equal length.
                    AdsListAdapter adapter = new AdsListAdapter(AdsData.nameList);
                    listAds.setAdapter(adapter);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds one row per promoted app, reading AdsData's shared lists directly by position; items
     * only supplies the row count.
     */
    public class AdsListAdapter extends BaseAdapter {

        public ArrayList<String> items;

        public AdsListAdapter(ArrayList<String> names) {
            this.items  = names;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int arg0) {
            // getItem and getItemId return fixed placeholders, so nothing can identify a row
            // through them; each row keeps its position in its view tags instead.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @SuppressLint({ "ViewHolder", "InflateParams" })
        public View getView(final int index, View convertView, ViewGroup parent) {

            try {
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A fresh row is inflated on every call and the recycled convertView is discarded,
                // so each time a row is shown its icon is requested again. With a null parent, the
                // root's layout parameters from XML are not applied against the list.
                convertView = mInflater.inflate(R.layout.bs_ads_list, null);

                ImageView icon = (ImageView) convertView.findViewById(R.id.ahfs_img_icon);
                final ProgressBar adsCircularProgress = (ProgressBar) convertView.findViewById(R.id.ahfs_adsPB);
                RelativeLayout bgAds = (RelativeLayout) convertView.findViewById(R.id.relbgads);
                // Background comes from the sixty-entry array, wrapping round for longer lists.
                bgAds.setBackgroundResource(adBackgrounds[index % adBackgrounds.length]);
                TextView adsAppTitle = (TextView) convertView.findViewById(R.id.ahfs_txtAppname);
                adsAppTitle.setText(AdsData.nameList.get(index));

                RequestOptions options = new RequestOptions();
                adsCircularProgress.setProgress(0);
                adsCircularProgress.setVisibility(View.VISIBLE);

                // Writes the icon address to the log at error level for every row bound.
                Log.e("Icon", "Icon >> " + AdsData.iconList.get(index).toString());

                // Glide.with on the activity ties the request to this activity's lifecycle, so
                // loads pause and are cleared along with it.
                RequestManager requestManager = Glide.with(BS11ACT22FFF.this);
                // apply the request options before loading
                synchronized (requestManager) {
                    // Replaces the manager's defaults with empty options before each load.
                    requestManager.setDefaultRequestOptions(options);
                }
                // The spinner starts visible at zero; success hides it and failure leaves it
                // showing. Both callbacks return false, so Glide still does its usual handling of
                // the target.
                requestManager.load(AdsData.iconList.get(index).toString())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable res, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                adsCircularProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                adsCircularProgress.setProgress(0);
                                adsCircularProgress.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(icon);

                Button btnInstall = (Button) convertView.findViewById(R.id.ahfs_btnInstallAds);
                // The row position is boxed to an Integer tag, and Integer.hashCode() is its int
                // value, so the handler reads back the same position. Example: row 3 stores 3, and
                // a tap opens packageList.get(3).
                btnInstall.setTag(index);

                btnInstall.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // The market scheme opens the installed store app; if starting it
                            // throws, the catch retries with the web store address for the same
                            // package.
                            AdsData.selectedIndex = v.getTag().hashCode();
                            AdsData.marketLink = "market://details?id=" + AdsData.packageList.get(AdsData.selectedIndex).toString();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsData.marketLink));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            Intent marketInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AdsData.packageList.get(AdsData.selectedIndex).toString()));
                            startActivity(marketInt);
                        }
                    }
                });

                // A tap anywhere on the row does the same as the install button, using the row's
                // own tag.
                convertView.setTag(index);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            AdsData.selectedIndex = v.getTag().hashCode();
                            AdsData.marketLink = "market://details?id=" + AdsData.packageList.get(AdsData.selectedIndex).toString();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsData.marketLink));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            Intent marketInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AdsData.packageList.get(AdsData.selectedIndex).toString()));
                            startActivity(marketInt);
                        }
                    }
                });
            } catch (Exception e) {
            }
            // If a step after inflation throws, the partly filled row is still returned.
            return convertView;
        }
    }

    /**
     * Loads the smaller grid of promoted apps into the GridAdsData lists. It uses the same status rules as
     * ListAdsLoader.
     */
    public class GridAdsLoader extends AsyncTask<String, String, String> {
        public String status = "Exception Caught";
        public JSONArray frameArray = null;

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... param) {

            try {

                JSONParser jParser = new JSONParser();
                // Decoded the same way as the list loader's endpoint but from a different encoded
                // string.
                String url = AdsUtils.decryptDes("oN0zwbdgJXj9z4QBQ+E3r1lZv9+xz0aP+Z0JJ0GSwOUMN51P1cFMk6KaRhpzvP3bkZdWeOc2eRc=");
                JSONObject json = jParser.getHttpStringJSON(url);

                // Reset before the response is checked, as in the list loader, so a failed fetch
                // empties the grid data too.
                GridAdsData.iconList = new ArrayList<String>();
                GridAdsData.packageList = new ArrayList<String>();
                GridAdsData.nameList = new ArrayList<String>();

                if (json != null) {
                    status = "Done";
                    frameArray = json.getJSONArray("frame_img_list");

                    try{
                        AdsUtils.shuffleJsonArray(frameArray);
                    }catch (Exception e){}

                    for (int i = 0; i < frameArray.length(); i++) {
                        try {
                            JSONObject entry = frameArray.getJSONObject(i);
                            String packageGet = entry.getString("Package");

                            if(!packageGet.equalsIgnoreCase(BS11ACT22FFF.this.getPackageName().toString()))
                            {
                                // Adding stops once six apps are in: the test passes for sizes 0
                                // to 5, the sixth add brings the size to 6, and later entries are
                                // skipped. An entry lacking a field adds nothing and doesn't
                                // count.
                                if(GridAdsData.iconList.size() <=5)
                                {
                                    // The three lists get one entry each per app, keeping indexes
                                    // aligned: iconList holds the icon URL, packageList the package
                                    // and nameList the name. An entry that lacks one adds to none.
                                    String icon = entry.getString("Icon"), name = entry.getString("Name");
                                    GridAdsData.iconList.add(icon);
                                    GridAdsData.nameList.add(name);
                                    GridAdsData.packageList.add(entry.getString("Package"));
                                }
                            }
                        } catch (JSONException e) {
                        }

                    }
                }
            } catch (JSONException e) {
            }
            return status;
        }

        @Override
        public void onPostExecute(String status) {
            // On success it hides the shared progress view and binds the grid; the view is looked
            // up again, replacing the reference from onCreate with the same view.
            if (!status.equalsIgnoreCase("Exception Caught")) {
                try {
                    findViewById(R.id.asfs_myapps_progress).setVisibility(View.GONE);
                    gridAds = (SCROLL108GRID2022) findViewById(R.id.asfs_mygridAds);
                    // Row count comes from GridAdsData.nameList; getView reads iconList and packageList at
                    // the same index.
                    AdsGridAdapter adapter = new AdsGridAdapter(GridAdsData.nameList);
                    gridAds.setAdapter(adapter);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds cells the same way as AdsListAdapter, but with the grid layout and GridAdsData's
     * lists.
     */
    public class AdsGridAdapter extends BaseAdapter {

        public ArrayList<String> items;

        public AdsGridAdapter(ArrayList<String> names) {
            this.items  = names;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @SuppressLint({ "ViewHolder", "InflateParams" })
        public View getView(final int index, View convertView, ViewGroup parent) {

            try {
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.bs_ads_grid, null);

                ImageView icon = (ImageView) convertView.findViewById(R.id.ahfs_img_icon);
                final ProgressBar adsCircularProgress = (ProgressBar) convertView.findViewById(R.id.ahfs_adsPB);
                RelativeLayout bgAds = (RelativeLayout) convertView.findViewById(R.id.relbgads);
                // The position indexes the background table without wrapping; the loader's cap of
                // six apps keeps it inside the sixty entries.
                bgAds.setBackgroundResource(adBackgrounds[index]);
                TextView adsAppTitle = (TextView) convertView.findViewById(R.id.ahfs_txtAppname);
                adsAppTitle.setText(GridAdsData.nameList.get(index));

                RequestOptions options = new RequestOptions();
                adsCircularProgress.setProgress(0);
                adsCircularProgress.setVisibility(View.VISIBLE);

                Log.e("Icon", "Icon >> " + GridAdsData.iconList.get(index).toString());

                RequestManager requestManager = Glide.with(BS11ACT22FFF.this);
                // apply the request options before loading
                synchronized (requestManager) {
                    requestManager.setDefaultRequestOptions(options);
                }
                requestManager.load(GridAdsData.iconList.get(index).toString())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable res, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                adsCircularProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                adsCircularProgress.setProgress(0);
                                adsCircularProgress.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(icon);

                Button btnInstall = (Button) convertView.findViewById(R.id.ahfs_btnInstallAds);
                // The tag holds the position as an Integer, which the handler below reads back
                // through hashCode.
                btnInstall.setTag(index);

                btnInstall.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // selectedIndex and marketLink are overwritten on each tap; the fallback below
                            // rereads selectedIndex, so it uses the index from this tap.
                            GridAdsData.selectedIndex = v.getTag().hashCode();
                            // The store app is tried first through the market scheme; if starting
                            // it throws, the web store address for the same package is used.
                            GridAdsData.marketLink = "market://details?id=" + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GridAdsData.marketLink));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            Intent marketInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString()));
                            startActivity(marketInt);
                        }
                    }
                });

                // A tap on the whole cell repeats the install button's action, using the cell's
                // own tag.
                convertView.setTag(index);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            GridAdsData.selectedIndex = v.getTag().hashCode();
                            GridAdsData.marketLink = "market://details?id=" + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GridAdsData.marketLink));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            Intent marketInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString()));
                            startActivity(marketInt);
                        }
                    }
                });
            } catch (Exception e) {
            }
            // Returns the inflated cell even when a later step threw, leaving it partly filled.
            return convertView;
        }
    }






}
