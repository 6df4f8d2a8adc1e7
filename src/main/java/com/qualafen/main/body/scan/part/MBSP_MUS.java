/*
 * Shows a full-screen picker in which each of six selector buttons puts its own drawable into one
 * shared frame and marks itself as the selected button, while an info button opens an about panel
 * and loads banner ads. onCreate builds the wait dialog, finds the views and attaches one listener
 * object to each button. The six picker listeners and the info listener share clickCount, so on
 * every fourth click among them the wait dialog shows for two seconds. Pressing back shows a
 * non-cancelable dialog for two seconds, then starts BS22BD88PART, tries to show an interstitial
 * and finishes this screen.
 */
package com.qualafen.main.body.scan.part;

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

import androidx.annotation.Nullable;

import app.ads.BannerAds;
import app.ads.InterstitialAds;

import com.qualafen.bodyscanner.pf.BS22BD88PART;
import com.qualafen.bodyscanner.pf.R;

public class MBSP_MUS extends Activity {


    /**
     * onCreate assigns these buttons from the layout. Each click repaints all seven with box2 and
     * then gives only the clicked button box1, so exactly one is highlighted after any click.
     */
    public Button skeletalButton, muscularButton, vascularButton, digestiveButton, nervousButton, respiratoryButton, infoButton;

    /**
     * The info listener makes this panel VISIBLE and the close listener sets it back to GONE.
     */
    public RelativeLayout dialogueLayout;

    public ImageButton closeButton;

    public TextView aboutTextView;

    /**
     * The info listener shows this view together with the panel, and the close listener hides it
     * again.
     */
    public View aboutView;
    /**
     * onCreate creates this dialog, and showLoading shows it; the dialog cannot be cancelled by
     * touch or by the back key.
     */
    public ProgressDialog loadingDialog;

    /**
     * All seven click listeners share this counter, and it starts at 1. Three clicks take it to 2,
     * 3 and 4. The fourth click sees 4, calls showLoading and resets to 1, so the dialog appears
     * on clicks 4, 8, 12 and so on, whichever buttons are pressed.
     */
    public int clickCount = 1;

    /**
     * Shows this screen's wait dialog and dismisses it 2000 ms later. It relies on onCreate having
     * assigned loadingDialog.
     */
    public void showLoading() {
        loadingDialog.show();
        // A Handler made with no arguments posts to the calling thread's looper, here the UI
        // thread. The isShowing check and the empty catch keep the delayed dismiss from failing if
        // the dialog has already closed or its window is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {

                }

            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not close the screen at once. The
        // screen only closes when finish runs in the delayed task, after the user waits two
        // seconds with this dialog up.
        ProgressDialog progressDialog = ProgressDialog.show(this, "", "Loading AD...", true);
        // With both cancel options off, the user cannot get out of the two-second wait with
        // another back press or a tap.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {
                // The dialog is dismissed before the next activity starts, so it does not stay
                // attached to a window that finish is about to remove.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // The next activity is started and the interstitial requested before this one
                // finishes. A failure there is only logged.
                startActivity(new Intent(MBSP_MUS.this, BS22BD88PART.class));
                try {
                    InterstitialAds.showInterstitial(MBSP_MUS.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

        }, 2000);


    }

    @Override



    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws; the
        // fullscreen flag removes the status bar as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bs_act_mus);

        // If building the dialog throws, loadingDialog stays null, and showLoading depends on it.
        try {
            loadingDialog = new ProgressDialog(MBSP_MUS.this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            loadingDialog.setMessage("Please wait ...");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        } catch (Exception exception) {

        }


        // This one frame goes to every picker listener, and each listener swaps its background
        // image rather than its child views.
        FrameLayout mainFrame = findViewById(R.id.bs10822mainFrame);

        ScrollView scrollView = findViewById(R.id.bs10822scrollForAllBtn);
        // The same animation resource is loaded a second time below for infoButton, so each view
        // runs its own Animation instance.
        Animation setAnimation = AnimationUtils.loadAnimation(this, R.anim.bs10822anim1);
        scrollView.startAnimation(setAnimation);

        skeletalButton = findViewById(R.id.bs10822btnSkeletal);
        muscularButton = findViewById(R.id.bs10822btnMuscular);
        vascularButton = findViewById(R.id.bs10822btnVascular);
        digestiveButton = findViewById(R.id.bs10822btnDigestive);
        nervousButton = findViewById(R.id.bs10822btnNervous);
        respiratoryButton = findViewById(R.id.bs10822btnRespiratory);
        infoButton = findViewById(R.id.bs10822btnInfo);
        dialogueLayout = findViewById(R.id.bs10822dialogueRel);
        closeButton = findViewById(R.id.bs10822imgBtnClose);
        aboutTextView = findViewById(R.id.bs10822txtMsgAboutBody);
        aboutView = findViewById(R.id.bs10822v111);

        Animation setAnimation1 = AnimationUtils.loadAnimation(this, R.anim.bs10822anim1);
        infoButton.startAnimation(setAnimation1);

        // Each button gets its own listener instance; the picker listeners hold the frame and all
        // of them read this activity's fields.
        closeButton.setOnClickListener(new CloseClickListener());

        infoButton.setOnClickListener(new InfoClickListener());

        muscularButton.setOnClickListener(new MuscularClickListener(mainFrame));

        skeletalButton.setOnClickListener(new SkeletalClickListener(mainFrame));

        vascularButton.setOnClickListener(new VascularClickListener(mainFrame));

        digestiveButton.setOnClickListener(new DigestiveClickListener(mainFrame));

        nervousButton.setOnClickListener(new NervousClickListener(mainFrame));

        respiratoryButton.setOnClickListener(new RespiratoryClickListener(mainFrame));
    }


    public class RespiratoryClickListener implements View.OnClickListener {

        public final FrameLayout frame;

        public RespiratoryClickListener(FrameLayout frame1) {
            this.frame = frame1;
        }

        @Override
        public void onClick(View v) {

            // This is the shared counter step; the same four-click cycle runs in every listener.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            // The old background is cleared first, and then the new drawable is loaded with a null
            // theme, so no activity theme attributes apply to it.
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_7, null));
            // Every button is reset to box2 and only respiratoryButton gets box1; the info button
            // also loses its highlight here.
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box1);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    public class NervousClickListener implements View.OnClickListener {

        public final FrameLayout frame;

        public NervousClickListener(FrameLayout frame1) {
            this.frame = frame1;
        }

        @Override
        public void onClick(View v) {

            // Nervous clicks move the same counter as the other buttons, so mixing buttons still
            // triggers the wait dialog on the fourth click.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            frame.setBackground(null);
            // This listener differs from the respiratory one only in this drawable and in which
            // button receives box1.
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_6, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box1);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    public class DigestiveClickListener implements View.OnClickListener {

        public final FrameLayout frame;

        public DigestiveClickListener(FrameLayout frame1) {
            this.frame = frame1;
        }

        @Override
        public void onClick(View v) {

            // Digestive clicks count toward the same four-click cycle.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_17, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            // Only digestiveButton is highlighted, and the other six revert to box2.
            digestiveButton.setBackgroundResource(R.drawable.bs10822box1);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    public class VascularClickListener implements View.OnClickListener {

        public final FrameLayout frame;

        public VascularClickListener(FrameLayout frame1) {
            this.frame = frame1;
        }

        @Override
        public void onClick(View v) {

            // Vascular clicks share the counter like the others.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_35, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            // vascularButton alone gets box1 after this click.
            vascularButton.setBackgroundResource(R.drawable.bs10822box1);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    public class SkeletalClickListener implements View.OnClickListener {

        public final FrameLayout frame;

        public SkeletalClickListener(FrameLayout frame1) {
            this.frame = frame1;
        }

        @Override
        public void onClick(View v) {

            // Skeletal clicks advance the same shared counter.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_18, null));
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            // skeletalButton becomes the only highlighted button.
            skeletalButton.setBackgroundResource(R.drawable.bs10822box1);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);
        }
    }

    public class MuscularClickListener implements View.OnClickListener {

        public final FrameLayout frame;

        public MuscularClickListener(FrameLayout frame1) {
            this.frame = frame1;
        }

        @Override
        public void onClick(View v) {

            // Muscular clicks advance the same shared counter.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            frame.setBackground(null);
            frame.setBackground(getResources().getDrawable(R.drawable.bs10822img_30, null));
            // muscularButton gets box1 and the other six buttons, including info, get box2.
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
     * This listener does not change the frame image, so whichever image was shown last stays
     * behind the about panel.
     */
    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            try {
                // The banner is loaded into a container found by an id from the ad library's
                // resources, and this happens again on every info click. Any exception is only
                // printed, so the panel still opens.
                BannerAds.loadBanners(MBSP_MUS.this,(FrameLayout) findViewById(com.applovin.sdk.R.id.ad_view_container));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Info clicks also count toward the four-click wait dialog, just as picker clicks do.
            if (clickCount == 4) {
                showLoading();
                clickCount = 1;
            } else {
                clickCount++;
            }
            // All three views are set visible so the about text shows inside the panel.
            dialogueLayout.setVisibility(View.VISIBLE);
            aboutTextView.setVisibility(View.VISIBLE);
            aboutView.setVisibility(View.VISIBLE);

            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
            // The info button is highlighted as though it were the selected picker entry, and none
            // of the six picker buttons stays highlighted.
            infoButton.setBackgroundResource(R.drawable.bs10822box1);
        }
    }

    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The close animation is started and the panel is set to GONE straight away in the
            // same call. Closing does not touch clickCount or the button highlights.
            Animation setAnimation = AnimationUtils.loadAnimation(MBSP_MUS.this, R.anim.bs10822anim2);
            dialogueLayout.startAnimation(setAnimation);

            dialogueLayout.setVisibility(View.GONE);
            aboutView.setVisibility(View.GONE);
        }
    }
}
