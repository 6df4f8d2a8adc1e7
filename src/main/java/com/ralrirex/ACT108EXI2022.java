/*
 * Shows a full-screen exit screen that loads two sets of promoted apps from remote JSON and offers
 * buttons to go back or to leave. onCreate checks the network, then starts GridAdsLoader and
 * ListAdsLoader. Each loader fetches a JSON object from an address decoded by AdsUtils.decryptDes,
 * shuffles its frame_img_list, and fills static name, icon and package lists in GridAdsData or
 * AdsData. When a loader finishes on the UI thread, it hides the shared progress view and attaches
 * AppGridAdapter or AppListAdapter, which read those same static lists by position. Tapping a row
 * or its install button turns the row position into a store link for that row's package.
 */
package com.ralrirex;

import ads.AdsData;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GridAdsData;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualafen.bodyscanner.pf.BS11ACT22FFF;
import com.qualafen.bodyscanner.pf.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loaders and adapters are inner classes so they can call findViewById, getPackageName,
 * getSystemService and startActivity on this activity.
 */
public class ACT108EXI2022 extends Activity {

    /**
     * Both buttons are found in onCreate before their listeners are attached: cancel goes on to
     * BS11ACT22FFF, and exit closes only this screen.
     */
    public Button cancelButton, exitButton;
    public static final int NO_INDEX = 0;

    /**
     * These are ten drawables repeated six times, giving 60 entries. Both adapters index this
     * array by row position; the list adapter wraps round it for longer lists.
     */
    public int[] backgroundIds = new int[]{
            R.drawable.ahfs_ads_bg_1, R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3, R.drawable.ahfs_ads_bg_4, R.drawable.ahfs_ads_bg_5,
            R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7, R.drawable.ahfs_ads_bg_8, R.drawable.ahfs_ads_bg_9, R.drawable.ahfs_ads_bg_10,
            R.drawable.ahfs_ads_bg_1, R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3, R.drawable.ahfs_ads_bg_4, R.drawable.ahfs_ads_bg_5,
            R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7, R.drawable.ahfs_ads_bg_8, R.drawable.ahfs_ads_bg_9, R.drawable.ahfs_ads_bg_10,
            R.drawable.ahfs_ads_bg_1, R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3, R.drawable.ahfs_ads_bg_4, R.drawable.ahfs_ads_bg_5,
            R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7, R.drawable.ahfs_ads_bg_8, R.drawable.ahfs_ads_bg_9, R.drawable.ahfs_ads_bg_10,
            R.drawable.ahfs_ads_bg_1, R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3, R.drawable.ahfs_ads_bg_4, R.drawable.ahfs_ads_bg_5,
            R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7, R.drawable.ahfs_ads_bg_8, R.drawable.ahfs_ads_bg_9, R.drawable.ahfs_ads_bg_10,
            R.drawable.ahfs_ads_bg_1, R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3, R.drawable.ahfs_ads_bg_4, R.drawable.ahfs_ads_bg_5,
            R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7, R.drawable.ahfs_ads_bg_8, R.drawable.ahfs_ads_bg_9, R.drawable.ahfs_ads_bg_10,
            R.drawable.ahfs_ads_bg_1, R.drawable.ahfs_ads_bg_2, R.drawable.ahfs_ads_bg_3, R.drawable.ahfs_ads_bg_4, R.drawable.ahfs_ads_bg_5,
            R.drawable.ahfs_ads_bg_6, R.drawable.ahfs_ads_bg_7, R.drawable.ahfs_ads_bg_8, R.drawable.ahfs_ads_bg_9, R.drawable.ahfs_ads_bg_10};

    /**
     * gridAds is looked up in onCreate and again when the grid loader finishes. listAds is looked
     * up only when the list loader finishes, so it is null until then.
     */
    public SCROLL108GRID2022 gridAds, listAds;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, or Android
        // throws, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bs_ads_exit);
        cancelButton = (Button) findViewById(R.id.ahfs_btncacelExit);
        exitButton = (Button) findViewById(R.id.ahfs_btnexit);
        gridAds = (SCROLL108GRID2022) findViewById(R.id.asfs_mygridAds);
        // Any exception from the network check or from starting the loaders is swallowed here, so
        // the button listeners below are still attached.
        try {
            if (AdsUtils.isNetworkAvailable(ACT108EXI2022.this)) {
                // The permissive policy applies to the calling thread, which is the main thread
                // here. The fetches themselves run in each task's doInBackground.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // Both tasks are queued with execute(). Each writes only its own static lists, so
                // the order in which they run does not change the data either one shows.
                new GridAdsLoader().execute();
                new ListAdsLoader().execute();
            } else {
                // Without a network neither loader starts, so no adapter is ever set and the
                // buttons are the only working controls.
                Toast.makeText(getApplicationContext(),
                        "Please Cheack Your Internet Connection !!!",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

        cancelButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // Starting BS11ACT22FFF and then finishing keeps this exit screen off the back
                    // stack.
                    Intent mainIntent = new Intent(getApplicationContext(),
                            BS11ACT22FFF.class);
                    startActivity(mainIntent);
                    finish();
                } catch (Exception e) {
                }

            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Only this activity is finished; whatever sits below it on the back stack is
                    // shown next.
                    finish();
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Fetches the grid data away from the UI thread, fills GridAdsData, and hands status to
     * onPostExecute, which runs on the UI thread.
     */
    public class GridAdsLoader extends AsyncTask<String, String, String> {
        public JSONArray frameImages = null;
        /**
         * status keeps this value unless a JSON object came back, and onPostExecute reads it as a
         * connection failure.
         */
        public String status = "Exception Caught";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... datas) {

            try {
                // The address comes from AdsUtils.decryptDes. The grid and list loaders pass
                // different encoded strings, so they fetch separate responses.
                JSONObject json = new parser.JSONParser()
                        .getHttpStringJSON(AdsUtils
                                .decryptDes("oN0zwbdgJXj9z4QBQ+E3r1lZv9+xz0aP+Z0JJ0GSwOUMN51P1cFMk6KaRhpzvP3bkZdWeOc2eRc="));

                // The lists are replaced rather than cleared. An adapter built on an earlier run
                // keeps its old list object, while new data goes into the fresh lists.
                GridAdsData.iconList = new ArrayList<String>();
                GridAdsData.packageList = new ArrayList<String>();
                GridAdsData.nameList = new ArrayList<String>();
                if (json != null) {
                    // The status becomes "Done" before the array is read. A missing array still
                    // returns "Done", and the adapter then shows no entries; an entry that fails
                    // to parse is skipped.
                    status = "Done";
                    frameImages = json.getJSONArray("frame_img_list");
                    try {
                        // Shuffling before the cap means the six entries that reach the grid can
                        // differ each time. If the shuffle throws, the server order is kept.
                        AdsUtils.shuffleJsonArray(frameImages);
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < frameImages.length(); i++) {
                        try {
                            JSONObject entry = frameImages.getJSONObject(i);
                            // An entry whose Package matches this app's own package name, ignoring
                            // case, is skipped, so the app never lists itself.
                            if (!(entry.getString("Package")
                                    .equalsIgnoreCase(
                                            getPackageName().toString()))) {

                                // the grid keeps at most six apps
                                if (GridAdsData.iconList.size() <= 5) {
                                    // Only iconList is checked for the cap. That works because
                                    // icon, name and package are always added together; an entry
                                    // that lacks one of them is skipped before any is added.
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
        protected void onPostExecute(String status) {
            // Only a null response reaches the toast. A "Done" status with zero entries still
            // takes the adapter branch and shows an empty grid.
            if (status.equalsIgnoreCase("Exception Caught")) {
                Toast.makeText(getApplicationContext(),
                        "Please Cheack Your Internet Connection !!!",
                        Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Both loaders hide this same progress view, so it disappears as soon as
                    // either loader finishes with a response.
                    findViewById(R.id.asfs_myapps_progress).setVisibility(View.GONE);
                    gridAds = (SCROLL108GRID2022) findViewById(R.id.asfs_mygridAds);
                    // Only the name list is passed in, and only getCount uses it. getView reads
                    // names, icons and packages from GridAdsData by position, so the three lists
                    // must be the same length, which the loader keeps by adding to all three
                    // together.
                    AppGridAdapter adapter = new AppGridAdapter(GridAdsData.nameList);
                    gridAds.setAdapter(adapter);
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Follows the same flow as GridAdsLoader, but fills AdsData and puts no cap on the number of
     * entries.
     */
    public class ListAdsLoader extends AsyncTask<String, String, String> {
        public JSONArray frameImages = null;
        public String status = "Exception Caught";

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... datas) {
            try {
                // This encoded address differs from the grid loader's, so the list is filled from
                // its own response.
                JSONObject json = new parser.JSONParser()
                        .getHttpStringJSON(AdsUtils
                                .decryptDes("oN0zwbdgJXj9z4QBQ+E3r1lZv9+xz0aP+Z0JJ0GSwOUMN51P1cFMkxH6y9PcebPSkZdWeOc2eRc="));

                AdsData.iconList = new ArrayList<String>();
                AdsData.packageList = new ArrayList<String>();
                AdsData.nameList = new ArrayList<String>();
                if (json != null) {
                    // The status is set before parsing, as in the grid loader. An entry that fails
                    // to parse is skipped, and the rest are still shown.
                    status = "Done";
                    frameImages = json.getJSONArray("frame_img_list");

                    try {
                        // The shuffle gives the list a new order each time the screen opens. If it
                        // throws, the response order is kept.
                        AdsUtils.shuffleJsonArray(frameImages);
                    } catch (Exception e) {

                    }
                    for (int i = 0; i < frameImages.length(); i++) {
                        try {
                            JSONObject entry = frameImages.getJSONObject(i);

                            if (!(entry.getString("Package")
                                    .equalsIgnoreCase(
                                            getPackageName().toString()))) {

                                // The list has no cap, so every other package in the response is
                                // added. The row count is then bounded only by the response size.
                                // An entry that lacks a field is skipped before any list grows.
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
            return status;
        }

        @Override
        protected void onPostExecute(String status) {
            // As in the grid loader, only a null response leads to the toast. Any other outcome
            // builds the list adapter, which may be empty.
            if (status.equalsIgnoreCase("Exception Caught")) {
                Toast.makeText(getApplicationContext(),
                        "Please Cheack Your Internet Connection !!!",
                        Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // This hides the same view the grid loader hides, so whichever loader finishes
                    // first removes it.
                    findViewById(R.id.asfs_myapps_progress).setVisibility(View.GONE);
                    // listAds is first looked up here. If the view cannot be found or cast, the
                    // catch leaves the list without an adapter.
                    listAds = (SCROLL108GRID2022) findViewById(R.id.asfs_mylistads);
                    AppListAdapter adapter = new AppListAdapter(AdsData.nameList);
                    listAds.setAdapter(adapter);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Backs the vertical list with one row per name. getItem and getItemId carry no data, so every
     * row is bound only by its position.
     */
    public class AppListAdapter extends BaseAdapter {
        public ArrayList<String> names;

        public AppListAdapter(ArrayList<String> _namelist) {
            names = _namelist;
        }

        public int getCount() {
            // names is the same object as AdsData.nameList when the adapter is built, so this
            // count matches the icon and package lists that the rows read.
            return names.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        public View getView(final int pos, View view, ViewGroup parent) {
            try {
                // A new row is inflated on every call, so the passed-in view is never reused and
                // each row is bound from scratch.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.bs_ads_list, null);
                ImageView im = view.findViewById(R.id.ahfs_img_icon);
                final ProgressBar pb = (ProgressBar) view
                        .findViewById(R.id.ahfs_adsPB);
                RelativeLayout rel = (RelativeLayout) view
                        .findViewById(R.id.relbgads);
                // The ten backgrounds repeat in order, so position 13 gets ahfs_ads_bg_4; positions
                // from 60, the length of backgroundIds, wrap round to its start.
                rel.setBackgroundResource(backgroundIds[pos % backgroundIds.length]);

                TextView txname = (TextView) view
                        .findViewById(R.id.ahfs_txtAppname);
                // The name, icon and package for a row all come from AdsData at the same index.
                // For example, row 2 shows nameList[2] and opens packageList[2].
                txname.setText(AdsData.nameList.get(pos));
                final RequestOptions options = new RequestOptions();
                // The bar starts visible at zero and changes only when Glide reports back. On
                // failure it stays visible; on success it is hidden.
                pb.setProgress(0);
                pb.setVisibility(View.VISIBLE);
                Log.e("Icon", "Icon >> " + AdsData.iconList.get(pos).toString());
                Glide.with(ACT108EXI2022.this)
                        .setDefaultRequestOptions(options)
                        .load(AdsData.iconList.get(pos).toString())
                        .listener(new RequestListener<Drawable>() {

                            @SuppressWarnings({"unchecked", "rawtypes"})
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                pb.setProgress(0);
                                pb.setVisibility(View.VISIBLE);
                                // Returning false lets Glide go on with its own failure handling
                                // for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                pb.setVisibility(View.GONE);
                                // Returning false lets Glide still place the drawable into the
                                // ImageView.
                                return false;
                            }
                        }).into(im);

                Button install = (Button) view
                        .findViewById(R.id.ahfs_btnInstallAds);
                // The position is stored as a boxed Integer tag. Its hashCode equals its int
                // value, so the click handler gets the row index back; tag 3 gives selectedIndex
                // 3.
                install.setTag(pos);
                install.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            AdsData.selectedIndex = view.getTag().hashCode();
                            AdsData.marketLink = "market://details?id="
                                    + AdsData.packageList.get(AdsData.selectedIndex).toString();
                            // If no installed app handles the market scheme, startActivity throws,
                            // and the catch opens the web store page for the same package.
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(AdsData.marketLink)));
                        } catch (Exception e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + AdsData.packageList.get(AdsData.selectedIndex).toString())));
                        }

                    }
                });
                // The whole row carries the same tag and handler as the install button, so a tap
                // anywhere on the row opens the same store page.
                view.setTag(pos);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            AdsData.selectedIndex = view.getTag().hashCode();
                            AdsData.marketLink = "market://details?id="
                                    + AdsData.packageList.get(AdsData.selectedIndex).toString();
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(AdsData.marketLink)));
                        } catch (Exception e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + AdsData.packageList.get(AdsData.selectedIndex).toString())));
                        }

                    }
                });

            } catch (Exception e) {

            }
            // If binding threw, the row is returned as far as it was built. If inflation itself
            // failed, the passed-in view is returned instead, and it may be null.
            return view;
        }
    }

    /**
     * Binds grid cells the same way AppListAdapter binds list rows, but it uses the bs_ads_grid
     * layout and reads from GridAdsData.
     */
    public class AppGridAdapter extends BaseAdapter {
        public ArrayList<String> names;

        public AppGridAdapter(ArrayList<String> _namelist) {
            names = _namelist;
        }

        public int getCount() {
            // names is GridAdsData.nameList as built by the grid loader, so the count is at most
            // six.
            return names.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        public View getView(final int pos, View view, ViewGroup parent) {
            try {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // As in the list adapter, each call inflates a fresh cell and ignores the view
                // passed in.
                view = inflater.inflate(R.layout.bs_ads_grid, null);
                ImageView im = view.findViewById(R.id.ahfs_img_icon);
                final ProgressBar pb = (ProgressBar) view
                        .findViewById(R.id.ahfs_adsPB);
                RelativeLayout rel = (RelativeLayout) view
                        .findViewById(R.id.relbgads);
                // The index must stay below 60, the length of backgroundIds. With the grid capped at
                // six entries, only ahfs_ads_bg_1 to ahfs_ads_bg_6 are used here.
                rel.setBackgroundResource(backgroundIds[pos]);

                TextView txname = (TextView) view
                        .findViewById(R.id.ahfs_txtAppname);
                // Names, icons and packages are read from GridAdsData at the same position, so
                // cell 4 shows nameList[4] and links to packageList[4].
                txname.setText(GridAdsData.nameList.get(pos));
                final RequestOptions options = new RequestOptions();
                // The progress bar stays visible at zero until the icon loads, and it is hidden
                // only in onResourceReady.
                pb.setProgress(0);
                pb.setVisibility(View.VISIBLE);
                Log.e("Icon", "Icon >> " + GridAdsData.iconList.get(pos).toString());
                Glide.with(ACT108EXI2022.this)
                        .setDefaultRequestOptions(options)
                        .load(GridAdsData.iconList.get(pos).toString())
                        .listener(new RequestListener<Drawable>() {

                            @SuppressWarnings({"unchecked", "rawtypes"})
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                pb.setProgress(0);
                                pb.setVisibility(View.VISIBLE);
                                // Returning false lets Glide go on with its normal failure
                                // handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                pb.setVisibility(View.GONE);
                                // Returning false lets Glide set the drawable on the ImageView
                                // itself.
                                return false;
                            }
                        }).into(im);

                Button install = (Button) view
                        .findViewById(R.id.ahfs_btnInstallAds);
                // Integer.hashCode returns the int value, so the handler gets the cell's position
                // back from this tag.
                install.setTag(pos);
                install.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            GridAdsData.selectedIndex = view.getTag().hashCode();
                            GridAdsData.marketLink = "market://details?id="
                                    + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString();
                            // The market scheme is tried first. If no activity can handle it, the
                            // catch opens the web store address for the same package index.
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(GridAdsData.marketLink)));
                        } catch (Exception e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString())));
                        }

                    }
                });
                // The whole cell shares the install button's tag and handler, so a tap anywhere on
                // it opens the same store page.
                view.setTag(pos);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            GridAdsData.selectedIndex = view.getTag().hashCode();
                            GridAdsData.marketLink = "market://details?id="
                                    + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString();
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(GridAdsData.marketLink)));
                        } catch (Exception e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + GridAdsData.packageList.get(GridAdsData.selectedIndex).toString())));
                        }

                    }
                });

            } catch (Exception e) {

            }
            // After a binding failure, the partly built cell is returned, or the passed-in view if
            // inflation failed.
            return view;
        }
    }
}
