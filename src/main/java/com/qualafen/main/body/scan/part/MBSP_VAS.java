/*
 * A full-screen screen where six buttons swap the picture in the main frame and an info button
 * opens an about panel. Each button listener gives the pressed button the box1 background and
 * every other button box2; the six picture listeners also switch the frame background. All seven
 * share tapCount, so every fourth tap, whichever button it hits, shows loadingDialog for two
 * seconds. Back shows an ad-loading dialog. Two seconds later it opens BS22BD88PART, requests an
 * interstitial and finishes this activity.
 */
package com.qualafen.main.body.scan.part;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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

public class MBSP_VAS extends Activity {

	/**
	 * Looked up in onCreate; every listener resets all seven backgrounds through these fields.
	 */
	public Button skeletalButton, muscularButton, vascularButton,
			digestiveButton, nervousButton, respiratoryButton, infoButton;
	/**
	 * About panel, made visible by the info listener and hidden by the close listener.
	 */
	public RelativeLayout dialogueLayout;
	public ImageButton closeButton;
	public TextView aboutText;
	public View aboutView;

	/**
	 * Shared tap counter for all seven click listeners, cycling 1 to 4: taps move it 1→2→3→4, and
	 * the tap that finds 4 shows the dialog and resets it to 1.
	 */
	public int tapCount = 1;
	/**
	 * This screen's own dialog, built in onCreate; it stays unset if construction throws.
	 */
	public ProgressDialog loadingDialog;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 // Window features must be requested before setContentView, so this order has to stay.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 
		// All findViewById calls below depend on this layout; an id missing from it returns null
		// and the later calls on that view fail.
		setContentView(R.layout.bs_act_vas);

		try {
			// Built once here and reused by every showLoadingDialog call.
			loadingDialog = new ProgressDialog(MBSP_VAS.this, android.R.style.Theme_DeviceDefault_Light_Dialog);
			loadingDialog.setMessage("Please wait ...");
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
		} catch (Exception e) {
		}
		
		// The one frame that every picture listener repaints; each listener gets this reference
		// through its constructor.
		final FrameLayout framelayout = (FrameLayout) findViewById(R.id.bs10822mainFrame);
				
		ScrollView scrollView = (ScrollView) findViewById(R.id.bs10822scrollForAllBtn);
		Animation blink = AnimationUtils.loadAnimation(MBSP_VAS.this, R.anim.bs10822anim1);
		scrollView.startAnimation(blink);
				
		skeletalButton = (Button) findViewById(R.id.bs10822btnSkeletal);
		muscularButton = (Button) findViewById(R.id.bs10822btnMuscular);
		vascularButton = (Button) findViewById(R.id.bs10822btnVascular);
		digestiveButton = (Button) findViewById(R.id.bs10822btnDigestive);
		nervousButton = (Button) findViewById(R.id.bs10822btnNervous);
		respiratoryButton = (Button) findViewById(R.id.bs10822btnRespiratory);
		infoButton = (Button) findViewById(R.id.bs10822btnInfo);
		dialogueLayout = (RelativeLayout) findViewById(R.id.bs10822dialogueRel);
		closeButton = (ImageButton) findViewById(R.id.bs10822imgBtnClose);
		aboutText = (TextView) findViewById(R.id.bs10822txtMsgAboutBody);
		aboutView = findViewById(R.id.bs10822v111);
		
		// Same animation resource as the scroll view, loaded again as a separate instance.
		infoButton.startAnimation(AnimationUtils.loadAnimation(MBSP_VAS.this, R.anim.bs10822anim1));
		
		// Close and info only touch the about panel and the highlights, while the six other
		// listeners also get the frame to repaint.
		closeButton.setOnClickListener(new CloseClickListener());
		infoButton.setOnClickListener(new InfoClickListener());
		muscularButton.setOnClickListener(new MuscularClickListener(framelayout));
		skeletalButton.setOnClickListener(new SkeletalClickListener(framelayout));
		vascularButton.setOnClickListener(new VascularClickListener(framelayout));
		digestiveButton.setOnClickListener(new DigestiveClickListener(framelayout));
		nervousButton.setOnClickListener(new NervousClickListener(framelayout));
		respiratoryButton.setOnClickListener(new RespiratoryClickListener(framelayout));
	}
	
	
	
	/**
	 * One of six near-identical listeners: each counts the tap, sets its own picture as the frame
	 * background and highlights its own button.
	 */
	public class MuscularClickListener implements OnClickListener{
		public final FrameLayout framelayout;
		
		public MuscularClickListener(FrameLayout framelayout) {
			this.framelayout = framelayout;
		}

		@Override
		public void onClick(View v) {
			// Checked before the increment, so the dialog opens on the fourth tap after a reset:
			// 1→2, 2→3, 3→4, then 4 shows it.
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				tapCount = 1;
			} else {
				tapCount++;
			}
			
			framelayout.setBackground(null);
			// The null theme argument loads the drawable without applying theme attributes.
			framelayout.setBackground(getResources().getDrawable(R.drawable.bs10822img_32, null));
			// box1 marks the selected button and box2 the rest, so exactly one of the seven shows
			// box1 after any tap.
			muscularButton.setBackgroundResource(R.drawable.bs10822box1);
			skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
			vascularButton.setBackgroundResource(R.drawable.bs10822box2);
			digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
			nervousButton.setBackgroundResource(R.drawable.bs10822box2);
			respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
			infoButton.setBackgroundResource(R.drawable.bs10822box2);
		}
	}
	
	public class SkeletalClickListener implements OnClickListener{
		public final FrameLayout framelayout;
		
		public SkeletalClickListener(FrameLayout framelayout) {
			this.framelayout = framelayout;
		}

		@Override
		public void onClick(View v) {
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				tapCount = 1;
			} else {
				tapCount++;
			}
			
			framelayout.setBackground(null);
			// Skeletal picture; the other five picture listeners differ only in this drawable and
			// in which button gets box1.
			framelayout.setBackground(getResources().getDrawable(R.drawable.bs10822img_11, null));
			muscularButton.setBackgroundResource(R.drawable.bs10822box2);
			skeletalButton.setBackgroundResource(R.drawable.bs10822box1);
			vascularButton.setBackgroundResource(R.drawable.bs10822box2);
			digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
			nervousButton.setBackgroundResource(R.drawable.bs10822box2);
			respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
			infoButton.setBackgroundResource(R.drawable.bs10822box2);
		}
	}
	
	public class VascularClickListener implements OnClickListener{
		public final FrameLayout framelayout;
		
		public VascularClickListener(FrameLayout framelayout) {
			this.framelayout = framelayout;
		}

		@Override
		public void onClick(View v) {
			// The dialog is shown before the background swap, so the swap happens behind it.
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				tapCount = 1;
			} else {
				tapCount++;
			}
			
			framelayout.setBackground(null);
			framelayout.setBackground(getResources().getDrawable(R.drawable.bs10822img_5, null));
			muscularButton.setBackgroundResource(R.drawable.bs10822box2);
			skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
			vascularButton.setBackgroundResource(R.drawable.bs10822box1);
			digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
			nervousButton.setBackgroundResource(R.drawable.bs10822box2);
			respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
			infoButton.setBackgroundResource(R.drawable.bs10822box2);
		}
	}
	
	public class DigestiveClickListener implements OnClickListener{
		public final FrameLayout framelayout;
		
		public DigestiveClickListener(FrameLayout framelayout) {
			this.framelayout = framelayout;
		}

		@Override
		public void onClick(View v) {
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				tapCount = 1;
			} else {
				tapCount++;
			}
			
			framelayout.setBackground(null);
			framelayout.setBackground(getResources().getDrawable(R.drawable.bs10822img_15, null));
			muscularButton.setBackgroundResource(R.drawable.bs10822box2);
			skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
			vascularButton.setBackgroundResource(R.drawable.bs10822box2);
			digestiveButton.setBackgroundResource(R.drawable.bs10822box1);
			nervousButton.setBackgroundResource(R.drawable.bs10822box2);
			respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
			infoButton.setBackgroundResource(R.drawable.bs10822box2);
		}
	}
	
	public class NervousClickListener implements OnClickListener{
		public final FrameLayout framelayout;
		
		public NervousClickListener(FrameLayout framelayout) {
			this.framelayout = framelayout;
		}

		@Override
		public void onClick(View v) {
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				tapCount = 1;
			} else {
				tapCount++;
			}
			
			framelayout.setBackground(null);
			framelayout.setBackground(getResources().getDrawable(R.drawable.bs10822img_10, null));
			muscularButton.setBackgroundResource(R.drawable.bs10822box2);
			skeletalButton.setBackgroundResource(R.drawable.bs10822box2);
			vascularButton.setBackgroundResource(R.drawable.bs10822box2);
			digestiveButton.setBackgroundResource(R.drawable.bs10822box2);
			nervousButton.setBackgroundResource(R.drawable.bs10822box1);
			respiratoryButton.setBackgroundResource(R.drawable.bs10822box2);
			infoButton.setBackgroundResource(R.drawable.bs10822box2);
		}
	}
	
	public class RespiratoryClickListener implements OnClickListener{
		public final FrameLayout framelayout;
		
		public RespiratoryClickListener(FrameLayout framelayout) {
			this.framelayout = framelayout;
		}

		@Override
		public void onClick(View v) {
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				tapCount = 1;
			} else {
				tapCount++;
			}
			
			framelayout.setBackground(null);
			framelayout.setBackground(getResources().getDrawable(R.drawable.bs10822img_14, null));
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
	 * Does not call super, so the activity stays until the delayed runnable finishes it.
	 */
	@Override
	public void onBackPressed() {
		// An indeterminate dialog made non-cancelable, so the two-second wait cannot be skipped by
		// touch or back.
		ProgressDialog progressDialog = ProgressDialog.show(MBSP_VAS.this, "", "Loading AD...", true);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		// A Handler created here posts to the main thread's looper, so the runnable can touch
		// dialogs and start activities.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				// Starts the next screen and requests the interstitial before this one
				// finishes.
				startActivity(new Intent(MBSP_VAS.this, BS22BD88PART.class));
				try {
					InterstitialAds.showInterstitial(MBSP_VAS.this);
				} catch (Exception e) {
					// Any ad failure is only logged, so the screen still moves on.
					e.printStackTrace();
				}
				// finish removes this screen, so BS22BD88PART is not stacked above it.
				finish();
			}
		}, 2000);

	}

	/**
	 * Info: loads banner ads, counts the tap like the other buttons, then shows the about panel
	 * and highlights only itself.
	 */
	public class InfoClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			
			try {
				// The container id comes from the ad SDK's resources; any exception from the
				// lookup or the load is caught and only printed.
				BannerAds.loadBanners(MBSP_VAS.this, (FrameLayout) findViewById(com.applovin.sdk.R.id.ad_view_container));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (tapCount == 4) {
				showLoadingDialog(MBSP_VAS.this);
				// The info tap counts toward the same four-tap cycle as the picture buttons.
				tapCount = 1;
			} else {
				tapCount++;
			}
			// Shows the panel, its text and aboutView; CloseClickListener hides the panel and
			// aboutView again.
			dialogueLayout.setVisibility(View.VISIBLE);
			aboutText.setVisibility(View.VISIBLE);
			aboutView.setVisibility(View.VISIBLE);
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
	 * Shows this screen's dialog and dismisses it 2000 ms later if it is still up. Needs onCreate
	 * to have built loadingDialog first.
	 */
	public void showLoadingDialog(final MBSP_VAS activity) {
		loadingDialog.show();
		
		Handler handler = new Handler();
		// Posted to the main looper; any exception from the check or the dismiss is swallowed.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				try {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					
					
				} catch (Exception ex) {
				}
			}
		}, 2000);
	}
	
	/**
	 * Hides the about panel and aboutView; aboutText keeps its visibility and the button
	 * highlights are not reset.
	 */
	public class CloseClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			Animation blink = AnimationUtils.loadAnimation(MBSP_VAS.this, R.anim.bs10822anim2);
			dialogueLayout.startAnimation(blink);
			dialogueLayout.setVisibility(View.GONE);
			aboutView.setVisibility(View.GONE);
		}
	}
	
}
