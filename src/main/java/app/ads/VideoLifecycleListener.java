/*
 * Video lifecycle callback that overrides only the end event, which just calls the base class.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
