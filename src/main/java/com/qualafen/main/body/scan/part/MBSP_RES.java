/*
 * An Android screen where six body-system buttons each show a matching image in a frame, and an
 * info button opens a message panel. Every click handler is an inner class that reads the
 * activity's view fields and shares its clickCount and loadingDialog. Each body-system or info
 * click advances the counter, and on the fourth shows a wait dialog for two seconds. It then
 * redraws all seven buttons so the one clicked has the box1 background and the rest have box2.
 * Pressing back waits two seconds behind a loading dialog, then opens BS22BD88PART, tries an
 * interstitial and closes this screen.
 */
package com.qualafen.main.body.scan.part;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.BannerAds;
import app.ads.InterstitialAds;

import com.qualafen.bodyscanner.pf.BS22BD88PART;
import com.qualafen.bodyscanner.pf.R;

public class MBSP_RES extends Activity {
    /**
     * The seven buttons are filled in onCreate and read by every selection listener, which resets
     * all of their backgrounds on each click; they stay null until onCreate runs.
     */
    public Button muscularButton, skeletalButton, vascularButton;
    public Button digestiveButton, nervousButton, respiratoryButton;
    public Button infoButton;
    /**
     * These views make up the info panel: InfoClickListener makes the layout, message and divider
     * visible, and CloseClickListener hides the layout and divider again.
     */
    public RelativeLayout dialogueLayout;
    public ImageButton closeButton;
    public TextView messageText;
    public View dialogueDivider;
    // Counts button clicks; every fourth click shows the loading dialog and restarts the count
    public int clickCount = 1;
    /**
     * This screen's own dialog, used by showLoadingDialog.
     */
    public ProgressDialog loadingDialog;

    /**
     * Silences the lint warning for the Resources.getDrawable(id, theme) calls made by the
     * selection listeners below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bs_act_res);
        // If building the dialog throws, the exception is dropped and loadingDialog stays null.
        try {
            loadingDialog = new ProgressDialog(MBSP_RES.this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            loadingDialog.setMessage("Please wait ...");
            // With both cancel paths off, neither a back press nor an outside touch closes the
            // dialog; only the delayed runnable in showLoadingDialog dismisses it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        } catch (Exception ignored) {

        }
        FrameLayout displayFrame = findViewById(R.id.bs10822mainFrame);
        ScrollView allButtonsScrollView = findViewById(R.id.bs10822scrollForAllBtn);
        // The same animation resource is loaded again further down, so the info button gets its
        // own Animation object rather than sharing this one with the scroll view.
        Animation showFromRight = AnimationUtils.loadAnimation(MBSP_RES.this, R.anim.bs10822anim1);
        allButtonsScrollView.startAnimation(showFromRight);
        muscularButton = findViewById(R.id.bs10822btnMuscular);
        skeletalButton = findViewById(R.id.bs10822btnSkeletal);
        vascularButton = findViewById(R.id.bs10822btnVascular);
        digestiveButton = findViewById(R.id.bs10822btnDigestive);
        nervousButton = findViewById(R.id.bs10822btnNervous);
        respiratoryButton = findViewById(R.id.bs10822btnRespiratory);
        infoButton = findViewById(R.id.bs10822btnInfo);
        dialogueLayout = findViewById(R.id.bs10822dialogueRel);
        closeButton = findViewById(R.id.bs10822imgBtnClose);
        messageText = findViewById(R.id.bs10822txtMsgAboutBody);
        dialogueDivider = findViewById(R.id.bs10822v111);

        Animation trembleAnimButton = AnimationUtils.loadAnimation(MBSP_RES.this, R.anim.bs10822anim1);
        infoButton.startAnimation(trembleAnimButton);

        // The body-system listeners receive displayFrame in their constructors because it is a
        // local variable here, not a field they could read.
        closeButton.setOnClickListener(new CloseClickListener());
        infoButton.setOnClickListener(new InfoClickListener());
        // Each body-system button shows its image and highlights itself, resetting the others
        muscularButton.setOnClickListener(new MuscularClickListener(displayFrame));

        skeletalButton.setOnClickListener(new SkeletalClickListener(displayFrame));

        vascularButton.setOnClickListener(new VascularClickListener(displayFrame));

        digestiveButton.setOnClickListener(new DigestiveClickListener(displayFrame));

        nervousButton.setOnClickListener(new NervousClickListener(displayFrame));

        respiratoryButton.setOnClickListener(new RespiratoryClickListener(displayFrame));
    }

    /**
     * Every listener calls it; it relies on loadingDialog having been built in
     * onCreate, otherwise show() throws a NullPointerException, since the try block there swallows
     * construction failures.
     */
    public void showLoadingDialog() {
        loadingDialog.show();
        // A Handler built with no arguments posts to the current thread's looper, here the main
        // thread, since the click listeners call this method; the dialog is dismissed 2000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The isShowing check skips a dialog that is already closed, and the catch drops
                // any exception from dismiss, for example when the window has gone away.
                try {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception ignored) {

                }
            }
        }, 2000);
    }

    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Hides the panel and its divider, undoing what InfoClickListener made visible; the
            // button highlights are left unchanged.
            dialogueLayout.startAnimation(AnimationUtils.loadAnimation(MBSP_RES.this, R.anim.bs10822anim2));
            dialogueLayout.setVisibility(View.GONE);
            dialogueDivider.setVisibility(View.GONE);
        }
    }

    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // The banner goes into the ad container view on this screen; any failure is only
                // printed, so the panel below still opens.
                BannerAds.loadBanners(MBSP_RES.this, (FrameLayout) MBSP_RES.this.findViewById(com.applovin.sdk.R.id.ad_view_container));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Counter trace: it starts at 1, and clicks one to three raise it to 2, 3 and 4; the
            // fourth click finds 4, shows the dialog and sets it back to 1. The six selection
            // listeners share this counter, so clicks on different buttons add up together.
            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            dialogueLayout.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);

            dialogueDivider.setVisibility(View.VISIBLE);

            // The info button takes the box1 highlight, and all six body-system buttons drop back
            // to box2.
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box1);
        }
    }


    /**
     * Shows image bs10822img_46 in the frame and highlights the respiratory button.
     */
    public class RespiratoryClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public RespiratoryClickListener(FrameLayout frame) {
            this.frame = frame;
        }

        @Override
        public void onClick(View view) {
            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            // Clears the frame's old background first, then loads the new drawable with a null
            // theme, so no activity theme attributes are applied to it.
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_46, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box1);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    /**
     * Shows image bs10822img_47 and highlights the nervous button, using the same counter and
     * reset steps as the other selection listeners.
     */
    public class NervousClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public NervousClickListener(FrameLayout frame) {
            this.frame = frame;
        }

        @Override
        public void onClick(View view) {
            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_47, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box1);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    /**
     * Shows image bs10822img_48 and highlights the digestive button.
     */
    public class DigestiveClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public DigestiveClickListener(FrameLayout frame) {
            this.frame = frame;
        }

        @Override
        public void onClick(View view) {
            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_48, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box1);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    /**
     * Shows image bs10822img_45 and highlights the vascular button.
     */
    public class VascularClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public VascularClickListener(FrameLayout frame) {
            this.frame = frame;
        }

        @Override
        public void onClick(View view) {
            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_45, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box1);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    /**
     * Shows image bs10822img_49 and highlights the skeletal button.
     */
    public class SkeletalClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public SkeletalClickListener(FrameLayout frame) {
            this.frame = frame;
        }

        @Override
        public void onClick(View view) {

            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_49, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box1);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    /**
     * Shows image bs10822img_44 and highlights the muscular button; onCreate sets this listener
     * first, but no button is highlighted until a click happens.
     */
    public class MuscularClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public MuscularClickListener(FrameLayout frame) {
            this.frame = frame;
        }

        @Override
        public void onClick(View view) {

            if (clickCount == 4) {
                showLoadingDialog();
                clickCount = 1;
            } else clickCount++;
            frame.setBackground(null); //removes previous image that was assigned to it
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_44, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box1);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    /**
     * super.onBackPressed is not called, so the default finish does not run here; the screen
     * closes only inside the delayed runnable below.
     */
    @Override
    public void onBackPressed() {
        // An indeterminate dialog with an empty title; making it non-cancelable means a second
        // back press cannot dismiss it during the two-second wait.
        final ProgressDialog progressDialog = ProgressDialog.show(MBSP_RES.this, "", "Loading AD...", true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismissing before finish lets the dialog close while its window is still
                // attached to this activity.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Starts the next screen and shows the interstitial before this one finishes;
                // any exception from the ad call is only logged.
                MBSP_RES.this.startActivity(new Intent(MBSP_RES.this, BS22BD88PART.class));

                try {
                    InterstitialAds.showInterstitial(MBSP_RES.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishing after startActivity takes this screen off the back stack, so back from
                // the next screen does not return here.
                MBSP_RES.this.finish();
            }
        }, 2000);

    }
}
