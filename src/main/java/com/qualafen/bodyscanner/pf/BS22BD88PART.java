/*
 * Shows a full-screen chooser whose six buttons each start one scanner activity. onCreate sets up
 * the window and gives each button an OpenClickListener holding the class it opens. Back starts
 * the exit activity instead. Every way out of this screen also finishes it, so the chooser never
 * stays in the back stack under a scanner or the exit screen.
 */
package com.qualafen.bodyscanner.pf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualafen.main.body.scan.part.MBSP_DIA;
import com.qualafen.main.body.scan.part.MBSP_MUS;
import com.qualafen.main.body.scan.part.MBSP_NER;
import com.qualafen.main.body.scan.part.MBSP_RES;
import com.qualafen.main.body.scan.part.MBSP_SKE;
import com.qualafen.main.body.scan.part.MBSP_VAS;
import com.ralrirex.ACT108EXI2022;

/**
 * Body-part chooser: each button opens its scanner screen. The scanner screens start a new
 * chooser when they close, so this one finishes as it leaves.
 */
public class BS22BD88PART extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bs_act_part);

        // Each listener gets only the activity class to open, so changing a destination means
        // changing just this argument.
        findViewById(R.id.bs22btnSkeletal).setOnClickListener(new OpenClickListener(MBSP_SKE.class));
        findViewById(R.id.bs22btnMuscular).setOnClickListener(new OpenClickListener(MBSP_MUS.class));
        findViewById(R.id.bs22btnVascular).setOnClickListener(new OpenClickListener(MBSP_VAS.class));
        findViewById(R.id.bs22btnDigestive).setOnClickListener(new OpenClickListener(MBSP_DIA.class));
        findViewById(R.id.bs22btnNervous).setOnClickListener(new OpenClickListener(MBSP_NER.class));
        findViewById(R.id.bs22btnRespiratory).setOnClickListener(new OpenClickListener(MBSP_RES.class));
    }

    /**
     * Back leaves through the exit screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ACT108EXI2022.class));
        finish();
    }

    /**
     * The class is inner rather than static so that onClick can start the screen from the
     * enclosing activity and then finish it.
     */
    public class OpenClickListener implements View.OnClickListener {
        public final Class<? extends Activity> screen;

        public OpenClickListener(Class<? extends Activity> screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(BS22BD88PART.this, screen));
            // Finishing here keeps this instance out of the back stack, so leaving a scanner never
            // returns to it.
            finish();
        }
    }
}
