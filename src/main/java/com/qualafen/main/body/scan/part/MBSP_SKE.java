/*
 * An activity screen with six buttons that each swap the main frame's background for one fixed
 * image and mark themselves as selected, plus an info button that opens an about panel and a close
 * button that hides it. The six selecting listeners and the info listener all share the counter
 * cnt, so taps on any of those seven buttons add up toward the dialog in showLoadingDialog. The
 * listeners read view fields that onCreate fills, so they only work after onCreate has run. Back
 * is taken over: it waits behind a dialog, then opens BS22BD88PART and asks for an interstitial
 * ad.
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

import app.ads.BannerAds;
import app.ads.InterstitialAds;
import com.qualafen.bodyscanner.pf.BS22BD88PART;
import com.qualafen.bodyscanner.pf.R;

public class MBSP_SKE extends Activity
{


    /**
     * Filled in onCreate. Each selecting listener, and the info one, gives box1 to its own button
     * and box2 to the other six, so after any such tap only the tapped button has box1.
     */
    public Button btnSkeletal,btnMuscular,btnVascular,btnDigestive,btnNervous,btnRespiratory,btnInfo;
    /**
     * The about panel: the info listener makes it visible and starts anim1 on it, and the close
     * listener starts anim2 on it and sets it to GONE.
     */
    public RelativeLayout dialogueRel;
    public ImageButton imgBtnClose;
    /**
     * Only ever set visible in this class; the close listener hides the panel and aboutView but
     * leaves this view as it is.
     */
    public TextView txtMsgAboutBody;
    /**
     * Shown and hidden together with dialogueRel.
     */
    public View aboutView;


    /**
     * This screen's own dialog, built in onCreate.
     */
    public ProgressDialog progressDialog;



    // every fourth tap shows the loading dialog
    public int cnt=1;

    /**
     * Shows this screen's dialog and hides it again after 2000 ms; the hide is in a try because the
     * activity may be gone by then. Needs onCreate to have built progressDialog first, or show()
     * throws on null.
     */
    public void showLoadingDialog(){

            progressDialog.show();
            // The no-argument Handler binds to the calling thread's looper; called from a click,
            // that is the UI thread, so the delayed dismiss runs there.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{

                        // Skips dismiss when the dialog is no longer showing once the 2000 ms are
                        // up.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    catch(Exception ignored){}
                }
            }, 2000);}










    /**
     * Back waits 2000 ms behind an uncancellable dialog, then opens BS22BD88PART, asks for an
     * interstitial and finishes this screen. Any failure from the ad call is only logged.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays open until the posted runnable
        // calls finish. The dialog is indeterminate and has an empty title.
        final ProgressDialog adLoadingDialog =ProgressDialog.show(MBSP_SKE.this, "", "Loading AD...", true);
        adLoadingDialog.setCancelable(false);
        adLoadingDialog.setCanceledOnTouchOutside(false);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adLoadingDialog.isShowing())
                {adLoadingDialog.dismiss();}
                // The next screen starts before the interstitial call, so the ad is shown over
                // it; this screen finishes after the call.
                startActivity(new Intent(MBSP_SKE.this,BS22BD88PART.class));
                try{
                    InterstitialAds.showInterstitial(MBSP_SKE.this);
                }
                catch (Exception ex){ex.printStackTrace();}
                // Finishing takes this screen off the back stack, so it is no longer beneath
                // BS22BD88PART.
                finish();


            }
        }, 2000);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById call below depends on this layout being set first; before it, those
        // calls return null.
        setContentView(R.layout.bs_act_ske);
        //area for Loading
        try{
            // Built here, not in the field declaration, because it needs this activity as context;
            // any failure leaves it null.
            progressDialog=new ProgressDialog(this,  android.R.style.Theme_DeviceDefault_Light_Dialog);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }catch (Exception ignored){}
        //area for Loading
        FrameLayout mainFrame=(FrameLayout)findViewById(R.id.bs10822mainFrame);
        // The scroll view and btnInfo each get their own Animation loaded from anim1, so the two
        // run independently.
        ScrollView scrollView = (ScrollView)findViewById(R.id.bs10822scrollForAllBtn);
        Animation anim1= AnimationUtils.loadAnimation(this,R.anim.bs10822anim1);
        scrollView.startAnimation(anim1);



        // The inner listeners read each of these fields; an id missing from bs_act_ske leaves a
        // null, and the first listener that touches it throws.
        btnSkeletal=(Button)findViewById(R.id.bs10822btnSkeletal);
        btnMuscular=(Button)findViewById(R.id.bs10822btnMuscular);
        btnVascular=(Button)findViewById(R.id.bs10822btnVascular);
        btnDigestive=(Button)findViewById(R.id.bs10822btnDigestive);
        btnNervous=(Button)findViewById(R.id.bs10822btnNervous);
        btnRespiratory=(Button)findViewById(R.id.bs10822btnRespiratory);
        btnInfo=(Button)findViewById(R.id.bs10822btnInfo);
        dialogueRel=(RelativeLayout)findViewById(R.id.bs10822dialogueRel);
        imgBtnClose=(ImageButton)findViewById(R.id.bs10822imgBtnClose);
        txtMsgAboutBody=(TextView)findViewById(R.id.bs10822txtMsgAboutBody);
        aboutView=findViewById(R.id.bs10822v111);
        Animation a1=AnimationUtils.loadAnimation(this,R.anim.bs10822anim1);
        btnInfo.startAnimation(a1);
        imgBtnClose.setOnClickListener(new CloseClickListener());
        btnInfo.setOnClickListener(new InfoClickListener());

        // Each selecting listener gets the same mainFrame through its constructor and changes only
        // its background; none of them touch dialogueRel, so an open about panel stays open.
        btnMuscular.setOnClickListener(new MuscularClickListener(mainFrame));
        btnSkeletal.setOnClickListener(new SkeletalClickListener(mainFrame));
        btnVascular.setOnClickListener(new VascularClickListener(mainFrame));
        btnDigestive.setOnClickListener(new DigestiveClickListener(mainFrame));
        btnNervous.setOnClickListener(new NervousClickListener(mainFrame));
        btnRespiratory.setOnClickListener(new RespiratoryClickListener(mainFrame));



    }

    public class CloseClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // anim2 is started and visibility set to GONE in the same pass, without waiting for
            // the animation to end. Close does not touch cnt or the button backgrounds.
            Animation a1=AnimationUtils.loadAnimation(MBSP_SKE.this,R.anim.bs10822anim2);
            dialogueRel.startAnimation(a1);
            dialogueRel.setVisibility(View.GONE);
            aboutView.setVisibility(View.GONE);



        }

    }

    public class InfoClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Each info tap asks BannerAds to load into the container found by the ad library's
            // id; any exception is printed and the panel still opens.
            try {
                FrameLayout adContainer =(FrameLayout)findViewById(com.applovin.sdk.R.id.ad_view_container);
                BannerAds.loadBanners(MBSP_SKE.this,adContainer);

            } catch (Exception e) {e.printStackTrace();}
            // Worked trace from cnt 1: three taps on any of the counting buttons raise it to 4,
            // the fourth tap finds 4, shows the dialog and resets it to 1, so the next dialog
            // comes on the eighth tap.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            // txtMsgAboutBody is made visible here each time, together with the panel.
            dialogueRel.setVisibility(View.VISIBLE);
            txtMsgAboutBody.setVisibility(View.VISIBLE);
            aboutView.setVisibility(View.VISIBLE);
            Animation a1=AnimationUtils.loadAnimation(MBSP_SKE.this,R.anim.bs10822anim1);
            dialogueRel.startAnimation(a1);

            //change color of button---
            btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
            btnVascular.setBackgroundResource(R.drawable.bs10822box2);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
            btnNervous.setBackgroundResource(R.drawable.bs10822box2);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
            // Info gets box1 and all six selecting buttons get box2.
            btnInfo.setBackgroundResource(R.drawable.bs10822box1);

        }

    }

    public class MuscularClickListener implements View.OnClickListener
    {
        public final FrameLayout mainFrame;
        public MuscularClickListener(FrameLayout main) {
            this.mainFrame = main;
        }
        @Override
        public void onClick(View v)
        {
            // Adds to the same cnt as Info. For example, after taps on Info, Skeletal and Nervous,
            // this Muscular tap is the fourth: it finds cnt at 4 and shows the dialog.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            // Clears the old background before setting the new one; the null theme argument means
            // no theme is applied when bs10822img_21 is loaded.
            mainFrame.setBackground(null);
            mainFrame.setBackground(getResources().getDrawable(R.drawable.bs10822img_21, null));
            //change color of button----
            btnMuscular.setBackgroundResource(R.drawable.bs10822box1);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
            btnVascular.setBackgroundResource(R.drawable.bs10822box2);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
            btnNervous.setBackgroundResource(R.drawable.bs10822box2);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
            btnInfo.setBackgroundResource(R.drawable.bs10822box2);

        }

    }

    public class SkeletalClickListener implements View.OnClickListener
    {
        public final FrameLayout mainFrame;
        public SkeletalClickListener(FrameLayout main) {
            this.mainFrame = main;
        }
        @Override
        public void onClick(View v)
        {
            // Same steps as the muscular listener, with bs10822img_9 as the background and box1 on
            // btnSkeletal.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            mainFrame.setBackground(null);
            mainFrame.setBackground(getResources().getDrawable(R.drawable.bs10822img_9, null));
            //change color of button----
            btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box1);
            btnVascular.setBackgroundResource(R.drawable.bs10822box2);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
            btnNervous.setBackgroundResource(R.drawable.bs10822box2);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
            btnInfo.setBackgroundResource(R.drawable.bs10822box2);

        }

    }

    public class VascularClickListener implements View.OnClickListener
    {
        public final FrameLayout mainFrame;
        public VascularClickListener(FrameLayout main) {
            this.mainFrame = main;
        }
        @Override
        public void onClick(View v)
        {
            // As above with bs10822img_26; btnVascular is the one set to box1.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            mainFrame.setBackground(null);
            mainFrame.setBackground(getResources().getDrawable(R.drawable.bs10822img_26, null));

            //change color of button----
            btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
            btnVascular.setBackgroundResource(R.drawable.bs10822box1);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
            btnNervous.setBackgroundResource(R.drawable.bs10822box2);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
            btnInfo.setBackgroundResource(R.drawable.bs10822box2);

        }

    }

    public class DigestiveClickListener implements View.OnClickListener
    {
        public final FrameLayout mainFrame;
        public DigestiveClickListener(FrameLayout main) {
            this.mainFrame = main;
        }
        @Override
        public void onClick(View v)
        {
            // Loads bs10822img_8 and gives box1 to btnDigestive; the cnt step is the same as in
            // the other listeners.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            mainFrame.setBackground(null);
            mainFrame.setBackground(getResources().getDrawable(R.drawable.bs10822img_8, null));

            //change color of button----
            btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
            btnVascular.setBackgroundResource(R.drawable.bs10822box2);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box1);
            btnNervous.setBackgroundResource(R.drawable.bs10822box2);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
            btnInfo.setBackgroundResource(R.drawable.bs10822box2);

        }

    }
    public class NervousClickListener implements View.OnClickListener
    {
        public final FrameLayout mainFrame;
        public NervousClickListener(FrameLayout main) {
            this.mainFrame = main;
        }
        @Override
        public void onClick(View v)
        {
            // Sets bs10822img_28 as the background and btnNervous to box1.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            mainFrame.setBackground(null);
            mainFrame.setBackground(getResources().getDrawable(R.drawable.bs10822img_28, null));

            //change color of button----
            btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
            btnVascular.setBackgroundResource(R.drawable.bs10822box2);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
            btnNervous.setBackgroundResource(R.drawable.bs10822box1);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
            btnInfo.setBackgroundResource(R.drawable.bs10822box2);

        }

    }

    public class RespiratoryClickListener implements View.OnClickListener
    {
        public final FrameLayout mainFrame;
        public RespiratoryClickListener(FrameLayout main) {
            this.mainFrame = main;
        }
        @Override
        public void onClick(View v)
        {
            // Sets bs10822img_27 and btnRespiratory to box1; this listener shares cnt with the
            // other six counting listeners.
            if(cnt==4){showLoadingDialog();cnt=1;}else{cnt++;}
            mainFrame.setBackground(null);
            mainFrame.setBackground(getResources().getDrawable(R.drawable.bs10822img_27, null));

            //change color of button----
            btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
            btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
            btnVascular.setBackgroundResource(R.drawable.bs10822box2);
            btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
            btnNervous.setBackgroundResource(R.drawable.bs10822box2);
            btnRespiratory.setBackgroundResource(R.drawable.bs10822box1);
            btnInfo.setBackgroundResource(R.drawable.bs10822box2);

        }

    }
}
