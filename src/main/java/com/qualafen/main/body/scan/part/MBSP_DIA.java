/*
 * Runs a full-screen screen where six body-system buttons each swap the picture behind a shared
 * frame and mark themselves as selected, while an info button opens a text panel and loads a
 * banner ad and a close button hides that panel. onCreate inflates the layout, builds the wait
 * dialog, stores the views in fields and attaches one listener per button. The listeners read
 * those fields, so onCreate must finish before any click is handled. The seven listeners other
 * than the close one share one click counter that brings up the wait dialog. Pressing back shows a
 * loading dialog for 2000 ms, then opens BS22BD88PART, tries an interstitial ad and finishes this
 * screen.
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.BannerAds;
import app.ads.InterstitialAds;

import com.safedk.android.utils.Logger;
import com.qualafen.bodyscanner.pf.BS22BD88PART;
import com.qualafen.bodyscanner.pf.R;

public class MBSP_DIA extends Activity {
	/**
	 * This screen's own wait dialog, used by showWaitDialog. It is assigned only in onCreate, so
	 * showWaitDialog must not run before that.
	 */
	public ProgressDialog waitDialog;
	// Counts clicks; every fourth click shows the wait dialog
	public int clickCount = 1;
	/**
	 * Message inside the info panel; only InfoClickListener makes it visible, and
	 * CloseClickListener leaves it as it is, since hiding dialogueLayout also hides it.
	 */
	public TextView txtMsgAboutBody;
	public ImageButton imgBtnClose;
	public RelativeLayout dialogueLayout;
	public Button btnSkeletal;
	public Button btnMuscular;
	public Button btnVascular;
	public Button btnDigestive;
	public Button btnNervous;
	public Button btnRespiratory;
	/**
	 * Shown and hidden together with dialogueLayout; it is looked up by id only, so any View type
	 * works here.
	 */
	public View aboutView;
	public Button btnInfo;

	/**
	 * Shows this screen's wait dialog and closes it on its own after 2000 ms. The dialog cannot be
	 * cancelled by the user, so this delayed dismiss is the only way it closes here.
	 */
	public void showWaitDialog() {
		waitDialog.show();

		// The no-argument Handler binds to the calling thread's Looper, so the delayed dismiss
		// runs on the UI thread when this is called from a click.
		Handler handler = new Handler();

		Runnable runnable = new Runnable() {
			public void run() {
				// Any exception from isShowing or dismiss, such as the NullPointerException thrown
				// when waitDialog was never built, is swallowed, so the delayed task cannot crash
				// the app.
				try {
					if (waitDialog.isShowing())
						waitDialog.dismiss();
				} catch (Exception e) {
				}
			}
		};

		// The posted task is never removed, so it still runs 2000 ms later even if the screen has
		// been closed by then.
		handler.postDelayed(runnable, 2000);
	}

	/**
	 * super.onBackPressed is not called, so back never closes the screen at once; the screen
	 * closes only through finish() in the delayed task below.
	 */
	public void onBackPressed() {

		final ProgressDialog progressDialog = ProgressDialog.show(MBSP_DIA.this,
				"", "Loading AD...", true);
		// Cancelling is turned off, both by back and by touches outside, so the user cannot close
		// this dialog before the 2000 ms task runs.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The check keeps dismiss from running on a dialog that is no longer shown.
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				// Runs in this order: start the next screen, request the interstitial with this
				// activity as context, then finish this one.
				startActivitySafely(MBSP_DIA.this, new Intent(
						MBSP_DIA.this, BS22BD88PART.class));
				try {
					InterstitialAds.showInterstitial(MBSP_DIA.this);
				}catch (Exception e){
					// A failure to show the interstitial is only logged, so the screen still
					// moves on.
					e.printStackTrace();
				}
				MBSP_DIA.this.finish();


			}
		};
		handler.postDelayed(runnable, 2000);

	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws; the full-screen
		// flags are also set before the layout is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bs_act_dia);

		// If building the wait dialog fails, waitDialog stays null.
		try {
			waitDialog = new ProgressDialog(MBSP_DIA.this ,
					android.R.style.Theme_DeviceDefault_Light_Dialog);
			waitDialog.setMessage("Please wait ...");
			waitDialog.setCanceledOnTouchOutside(false);
			waitDialog.setCancelable(false);
		} catch (Exception e) {
		}

		// Passed to each body-system listener, which replaces its background with that system's
		// picture.
		final FrameLayout mainFrame = (FrameLayout) findViewById(R.id.bs10822mainFrame);

		ScrollView scrollForAllBtn = (ScrollView) findViewById(R.id.bs10822scrollForAllBtn);
		scrollForAllBtn.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.bs10822anim1));

		// These lookups rely on setContentView having inflated bs_act_dia; a wrong id would leave
		// a field null and make the listeners throw on click.
		btnSkeletal = (Button) findViewById(R.id.bs10822btnSkeletal);
		btnMuscular = (Button) findViewById(R.id.bs10822btnMuscular);
		btnVascular = (Button) findViewById(R.id.bs10822btnVascular);
		btnDigestive = (Button) findViewById(R.id.bs10822btnDigestive);
		btnNervous = (Button) findViewById(R.id.bs10822btnNervous);
		btnRespiratory = (Button) findViewById(R.id.bs10822btnRespiratory);
		btnInfo = (Button) findViewById(R.id.bs10822btnInfo);
		dialogueLayout = (RelativeLayout) findViewById(R.id.bs10822dialogueRel);
		imgBtnClose = (ImageButton) findViewById(R.id.bs10822imgBtnClose);
		txtMsgAboutBody = (TextView) findViewById(R.id.bs10822txtMsgAboutBody);

		aboutView = findViewById(R.id.bs10822v111);

		btnInfo.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.bs10822anim1));

		// Close takes no frame because it only hides the info panel; the body-system listeners
		// below each receive mainFrame.
		imgBtnClose.setOnClickListener(new CloseClickListener());

		btnInfo.setOnClickListener(new InfoClickListener());

		btnMuscular.setOnClickListener(new MuscularClickListener(mainFrame));

		btnSkeletal.setOnClickListener(new SkeletalClickListener(mainFrame));

		btnVascular.setOnClickListener(new VascularClickListener(mainFrame));

		btnDigestive.setOnClickListener(new DigestiveClickListener(mainFrame));

		btnNervous.setOnClickListener(new NervousClickListener(mainFrame));

		btnRespiratory.setOnClickListener(new RespiratoryClickListener(mainFrame));

	}

	/**
	 * Shows bs10822img_4 in mainFrame and gives btnMuscular the bs10822box1 background, while
	 * every other button, btnInfo included, gets bs10822box2, so exactly one button looks
	 * selected.
	 */
	public class MuscularClickListener implements View.OnClickListener {
		public final FrameLayout mainFrame;

		public MuscularClickListener(FrameLayout fl) {
			mainFrame = fl;
		}

		public void onClick(View v) {

			// With clickCount starting at 1, three clicks raise it to 2, 3 and 4. The fourth click
			// shows the wait dialog and resets clickCount to 1. The counter is shared across all
			// buttons, so clicks on different buttons add up together.
			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			// The old background is cleared before the new drawable is set.
			mainFrame.setBackground(null);
			// Passing null as the theme loads the drawable without a theme; this two-argument
			// getDrawable needs API level 21 or later.
			mainFrame.setBackground(getResources().getDrawable(
					R.drawable.bs10822img_4, null));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box1);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
			btnVascular.setBackgroundResource(R.drawable.bs10822box2);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
			btnNervous.setBackgroundResource(R.drawable.bs10822box2);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
			btnInfo.setBackgroundResource(R.drawable.bs10822box2);
		}
	}

	/**
	 * Same flow as MuscularClickListener, with bs10822img_40 as the picture and btnRespiratory as
	 * the selected button.
	 */
	public class RespiratoryClickListener implements View.OnClickListener {
		public final FrameLayout mainFrame;

		public RespiratoryClickListener(FrameLayout fl) {
			mainFrame = fl;
		}

		public void onClick(View v) {

			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			mainFrame.setBackground(null);
			mainFrame.setBackground(getResources().getDrawable(
					R.drawable.bs10822img_40, null));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
			btnVascular.setBackgroundResource(R.drawable.bs10822box2);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
			btnNervous.setBackgroundResource(R.drawable.bs10822box2);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box1);
			btnInfo.setBackgroundResource(R.drawable.bs10822box2);
		}
	}

	/**
	 * Same flow as MuscularClickListener, with bs10822img_38 as the picture and btnSkeletal as the
	 * selected button.
	 */
	public class SkeletalClickListener implements View.OnClickListener {
		public final FrameLayout mainFrame;

		public SkeletalClickListener(FrameLayout fl) {
			mainFrame = fl;
		}

		public void onClick(View v) {

			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			mainFrame.setBackground(null);
			mainFrame.setBackground(getResources().getDrawable(
					R.drawable.bs10822img_38, null));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box1);
			btnVascular.setBackgroundResource(R.drawable.bs10822box2);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
			btnNervous.setBackgroundResource(R.drawable.bs10822box2);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
			btnInfo.setBackgroundResource(R.drawable.bs10822box2);
		}
	}

	/**
	 * Same flow as MuscularClickListener, with bs10822img_34 as the picture and btnVascular as the
	 * selected button.
	 */
	public class VascularClickListener implements View.OnClickListener {
		public final FrameLayout mainFrame;

		public VascularClickListener(FrameLayout fl) {
			mainFrame = fl;
		}

		public void onClick(View v) {

			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			mainFrame.setBackground(null);
			mainFrame.setBackground(getResources().getDrawable(
					R.drawable.bs10822img_34, null));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
			btnVascular.setBackgroundResource(R.drawable.bs10822box1);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
			btnNervous.setBackgroundResource(R.drawable.bs10822box2);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
			btnInfo.setBackgroundResource(R.drawable.bs10822box2);
		}
	}

	/**
	 * Same flow as MuscularClickListener, with bs10822img_16 as the picture and btnDigestive as
	 * the selected button.
	 */
	public class DigestiveClickListener implements View.OnClickListener {
		public final FrameLayout mainFrame;

		public DigestiveClickListener(FrameLayout fl) {
			mainFrame = fl;
		}

		public void onClick(View v) {

			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			mainFrame.setBackground(null);
			mainFrame.setBackground(getResources().getDrawable(
					R.drawable.bs10822img_16, null));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
			btnVascular.setBackgroundResource(R.drawable.bs10822box2);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box1);
			btnNervous.setBackgroundResource(R.drawable.bs10822box2);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
			btnInfo.setBackgroundResource(R.drawable.bs10822box2);
		}
	}

	/**
	 * Same flow as MuscularClickListener, with bs10822img_12 as the picture and btnNervous as the
	 * selected button.
	 */
	public class NervousClickListener implements View.OnClickListener {
		public final FrameLayout mainFrame;

		public NervousClickListener(FrameLayout fl) {
			mainFrame = fl;
		}

		public void onClick(View v) {

			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			mainFrame.setBackground(null);
			mainFrame.setBackground(getResources().getDrawable(
					R.drawable.bs10822img_12, null));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
			btnVascular.setBackgroundResource(R.drawable.bs10822box2);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
			btnNervous.setBackgroundResource(R.drawable.bs10822box1);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
			btnInfo.setBackgroundResource(R.drawable.bs10822box2);
		}
	}

	/**
	 * Hides the info panel together with aboutView. They are shown together in InfoClickListener
	 * and must stay in step.
	 */
	public class CloseClickListener implements View.OnClickListener {

		public void onClick(View v) {

			// The exit animation is started and the view is set to GONE right after, without
			// waiting for the animation to end.
			dialogueLayout.startAnimation(AnimationUtils.loadAnimation(MBSP_DIA.this, R.anim.bs10822anim2));
			dialogueLayout.setVisibility(View.GONE);
			aboutView.setVisibility(View.GONE);

		}
	}

	/**
	 * Opens the info panel and marks btnInfo as selected; mainFrame keeps whatever picture the
	 * last body-system button set.
	 */
	public class InfoClickListener implements View.OnClickListener {

		public void onClick(View v) {
			try {
				// A new banner load is requested into the ad container on each info click, and a
				// failure is only logged, so the panel still opens.
				BannerAds.loadBanners(MBSP_DIA.this,(FrameLayout) findViewById(com.applovin.sdk.R.id.ad_view_container));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Info clicks count toward the same counter as the body-system buttons, so for example
			// three body-system clicks followed by an info click reach the wait dialog.
			if (clickCount == 4) {
				MBSP_DIA.this.showWaitDialog();
				clickCount = 1;
			} else {
				clickCount++;
			}

			// The panel, its message and aboutView are made visible before the entry animation
			// starts, so the animation plays on a visible view.
			dialogueLayout.setVisibility(View.VISIBLE);
			txtMsgAboutBody.setVisibility(View.VISIBLE);
			aboutView.setVisibility(View.VISIBLE);

			dialogueLayout.startAnimation(AnimationUtils.loadAnimation(MBSP_DIA.this, R.anim.bs10822anim1));

			btnMuscular.setBackgroundResource(R.drawable.bs10822box2);
			btnSkeletal.setBackgroundResource(R.drawable.bs10822box2);
			btnVascular.setBackgroundResource(R.drawable.bs10822box2);
			btnDigestive.setBackgroundResource(R.drawable.bs10822box2);
			btnNervous.setBackgroundResource(R.drawable.bs10822box2);
			btnRespiratory.setBackgroundResource(R.drawable.bs10822box2);
			btnInfo.setBackgroundResource(R.drawable.bs10822box1);

		}
	}

	/**
	 * Static so it can take any Activity; it logs a fixed debug line, then starts the intent from
	 * the given activity.
	 */
	public static void startActivitySafely(Activity currentActivity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		// A null intent makes the call do nothing; the only caller here always passes a new
		// Intent.
		if (intent == null) {
			return;
		}
		currentActivity.startActivity(intent);

	}
}
