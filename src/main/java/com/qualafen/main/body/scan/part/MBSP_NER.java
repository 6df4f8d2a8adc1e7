/*
 * Builds a full-screen menu with six option buttons and an info button, which share one click
 * counter and one highlight scheme. onCreate looks up the views, starts the entry animations and
 * gives each option listener the main frame. An option click puts that option's picture into the
 * frame and marks only its button with box1. The info click loads banners into the ad container
 * and shows the about panel, which the close button hides again. Back is replaced by a two-second
 * ad wait that opens BS22BD88PART and finishes this screen.
 */
package com.qualafen.main.body.scan.part;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.qualafen.bodyscanner.pf.BS22BD88PART;
import com.qualafen.bodyscanner.pf.R;
import app.ads.BannerAds;
import app.ads.InterstitialAds;

public class MBSP_NER extends Activity{

    /**
     * After any click on these seven buttons, exactly one of them has box1 and the other six have
     * box2, so a new button must be added to every listener's background list.
     */
    public Button skeletalButton,muscularButton,vascularButton,digestiveButton,nervousButton,respiratoryButton;
    /**
     * The info listener shows dialogueLayout, messageText and aboutView; the close listener hides
     * only dialogueLayout and aboutView.
     */
    public RelativeLayout dialogueLayout;
    public ImageButton closeButton;
    public TextView messageText;
    public View aboutView;
    public Button infoButton;
    /**
     * This screen's own dialog, used by showLoadingDialog(). It stays null until onCreate has
     * run.
     */
    public ProgressDialog progressDialog;
    /**
     * Shows this screen's dialog and dismisses it 2000 ms later on the main thread. Any exception at
     * dismiss time is swallowed, for example when the owning window has gone by then.
     */
    public void showLoadingDialog() {
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }catch (Exception ignored){}
            }
        }, 2000L);
    }
    // Counts clicks; every fourth click shows the loading dialog and restarts at 1
    public int clickIndex = 1;
    @Override
    public void onBackPressed() {
        // The last argument makes the dialog indeterminate, and the two calls below stop the user
        // from dismissing it during the wait.
        final ProgressDialog adLoadingDialog = ProgressDialog.show(this, "", "Loading AD...", true);
        adLoadingDialog.setCancelable(false);
        adLoadingDialog.setCanceledOnTouchOutside(false);

        // The Handler is created on the main thread, so the Runnable runs there 2000 ms later and
        // can start activities and touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adLoadingDialog.isShowing()) {
                    adLoadingDialog.dismiss();
                }
                // The next screen is started before finish(), so this activity's context is still
                // valid when the launch is made.
                startActivity(new Intent(MBSP_NER.this, BS22BD88PART.class));
                try {
                    // The interstitial is requested before finish() with this activity as its
                    // context. A failure is only logged, so the screen still moves on.
                    InterstitialAds.showInterstitial(MBSP_NER.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Once finished, this screen is off the back stack, so back on BS22BD88PART does
                // not return here.
                MBSP_NER.this.finish();
            }
        }, 2000L);
    }
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both flag and mask, which hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bs_act_ner);
        // If building the dialog fails, progressDialog stays null.
        try {
            progressDialog = new ProgressDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        } catch (Exception ignored) {
        }
        // This frame is the only one handed to the six option listeners, and its background is the
        // one they replace.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.bs10822mainFrame);

        ScrollView scrollView = (ScrollView)findViewById(R.id.bs10822scrollForAllBtn);

        // The scroll view of buttons slides in with the same animation resource that the info
        // button uses below.
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.bs10822anim1);
        scrollView.startAnimation(startAnimation);

        skeletalButton = findViewById(R.id.bs10822btnSkeletal);
        muscularButton = findViewById(R.id.bs10822btnMuscular);
        vascularButton = findViewById(R.id.bs10822btnVascular);
        digestiveButton = findViewById(R.id.bs10822btnDigestive);
        nervousButton = findViewById(R.id.bs10822btnNervous);
        respiratoryButton = findViewById(R.id.bs10822btnRespiratory);
        infoButton = findViewById(R.id.bs10822btnInfo);

        dialogueLayout = findViewById(R.id.bs10822dialogueRel);
        closeButton = findViewById(R.id.bs10822imgBtnClose);
        messageText = findViewById(R.id.bs10822txtMsgAboutBody);
        aboutView = findViewById(R.id.bs10822v111);


        // A second Animation is loaded from the same resource, so the info button runs its own
        // instance with its own timing.
        Animation startAnimation1 = AnimationUtils.loadAnimation(this, R.anim.bs10822anim1);
        infoButton.startAnimation(startAnimation1);




        // The fields above must be set before any click, because every listener reads them when it
        // runs.
        closeButton.setOnClickListener(new CloseClickListener());
        infoButton.setOnClickListener(new InfoClickListener());
        muscularButton.setOnClickListener(new MuscularClickListener(frameLayout));
        skeletalButton.setOnClickListener(new SkeletalClickListener(frameLayout));
        vascularButton.setOnClickListener(new VascularClickListener(frameLayout));
        digestiveButton.setOnClickListener(new DigestiveClickListener(frameLayout));
        nervousButton.setOnClickListener(new NervousClickListener(frameLayout));
        respiratoryButton.setOnClickListener(new RespiratoryClickListener(frameLayout));


    }

    /**
     * Hides the about panel. It leaves clickIndex and the button highlights as they are.
     */
    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Animation closeAnimation = AnimationUtils.loadAnimation(MBSP_NER.this, R.anim.bs10822anim2);
            // The views are set to GONE right after the animation starts, without waiting for it
            // to end.
            dialogueLayout.startAnimation(closeAnimation);


            dialogueLayout.setVisibility(View.GONE);
            aboutView.setVisibility(View.GONE);
        }
    }

    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            try {
                // The container is looked up on every info click. A failure is only printed, so
                // the panel still opens.
                BannerAds.loadBanners(MBSP_NER.this, (FrameLayout) MBSP_NER.this.findViewById(com.applovin.sdk.R.id.ad_view_container));
            }
            catch (Exception e){
                e.printStackTrace();
            }


            // clickIndex is shared with the six option listeners, so any mix of clicks counts. For
            // example, skeletal, muscular, info, then nervous: the nervous click finds 4, shows
            // the dialog and resets to 1.
            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }



            dialogueLayout.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            aboutView.setVisibility(View.VISIBLE);

            // All six options lose their highlight while the about panel is open, and info takes
            // box1.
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
     * Shows the muscular picture. Like the other five option listeners, it advances the shared
     * counter, swaps the frame background and highlights only its own button.
     */
    public class MuscularClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public MuscularClickListener( FrameLayout f) {
            frame =f;
        }

        @Override
        public void onClick ( View v){

            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }

            // The old background is cleared before the new drawable is set, so the frame never
            // keeps the previous picture.
            frame.setBackground(null);
            // The two-argument getDrawable with a null theme loads the drawable without theme
            // attributes, and it needs API level 21 or higher.
            Drawable d = getResources().getDrawable(R.drawable.bs10822img_13,null);
            frame.setBackground(d);
            muscularButton.setBackgroundResource(R.drawable.bs10822box1);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);

            // info is reset to box2 here, so the box1 it got from an info click is removed once an
            // option is picked.
            infoButton.setBackgroundResource(R.drawable.bs10822box2);

        }

    }
    /**
     * Shows the skeletal picture, bs10822img_42, and highlights skeletalButton. The counter step
     * is the same as in the other listeners.
     */
    public class SkeletalClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public SkeletalClickListener( FrameLayout f) {
            frame =f;
        }

        @Override
        public void onClick ( View v){

            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }

            frame.setBackground(null);
            Drawable d = getResources().getDrawable(R.drawable.bs10822img_42,null);
            frame.setBackground(d);
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            // Only this line uses box1, which keeps a single button highlighted.
            skeletalButton.setBackgroundResource(R.drawable.bs10822box1);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);

            infoButton.setBackgroundResource(R.drawable.bs10822box2);

        }

    }
    /**
     * Shows the vascular picture, bs10822img_19, and highlights vascularButton. It changes no
     * other state.
     */
    public class VascularClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public VascularClickListener( FrameLayout f) {
            frame =f;
        }


        @Override
        public void onClick ( View v){

            // When the counter reaches 4, this click also shows the loading dialog over the new
            // picture.
            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }

            frame.setBackground(null);
            Drawable d = getResources().getDrawable(R.drawable.bs10822img_19,null);
            frame.setBackground(d);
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
     * Shows the digestive picture, bs10822img_36, and highlights digestiveButton, with the same
     * counter step as the other listeners.
     */
    public class DigestiveClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public DigestiveClickListener( FrameLayout f) {
            frame =f;
        }
        @Override
        public void onClick ( View v){

            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }

            frame.setBackground(null);
            Drawable d = getResources().getDrawable(R.drawable.bs10822img_36,null);
            frame.setBackground(d);
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            // digestiveButton alone takes box1 in this listener.
            digestiveButton.setBackgroundResource(R.drawable.bs10822box1);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);

            infoButton.setBackgroundResource(R.drawable.bs10822box2);

        }

    }
    /**
     * Shows the nervous picture, bs10822img_41, and highlights nervousButton.
     */
    public class NervousClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public NervousClickListener( FrameLayout f) {
            frame =f;
        }


        @Override
        public void onClick ( View v){

            // The fourth counted click shows the dialog, whichever button it lands on.
            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }

            frame.setBackground(null);
            Drawable d = getResources().getDrawable(R.drawable.bs10822img_41,null);
            frame.setBackground(d);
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
     * Shows the respiratory picture, bs10822img_37, and highlights respiratoryButton. Its frame is
     * the same instance that onCreate gave every option listener.
     */
    public class RespiratoryClickListener implements View.OnClickListener {
        public final FrameLayout frame;

        public RespiratoryClickListener( FrameLayout f) {
            frame =f;
        }


        @Override
        public void onClick ( View v){

            if (clickIndex == 4) {
                showLoadingDialog();
                clickIndex = 1;
            } else {
                clickIndex++;
            }

            // A repeated click on the same option still clears the frame, sets the same drawable
            // again and advances the counter.
            frame.setBackground(null);
            Drawable d = getResources().getDrawable(R.drawable.bs10822img_37,null);
            frame.setBackground(d);
            muscularButton.setBackgroundResource(R.drawable.bs10822box2);
            skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
            vascularButton.setBackgroundResource(R.drawable.bs10822box2);
            digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
            nervousButton.setBackgroundResource(R.drawable.bs10822box2);
            // respiratoryButton is the only button given box1 here, and info is set back to box2
            // on the next line.
            respiratoryButton.setBackgroundResource(R.drawable.bs10822box1);
            infoButton.setBackgroundResource(R.drawable.bs10822box2);

        }

    }
}
