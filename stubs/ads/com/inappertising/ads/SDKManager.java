// Stand-in for the ad SDK com.inappertising.ads, which no registry serves: loads no ad, reports
// the last interstitial as loaded and ready on the main thread, and shows nothing when asked to
// show it.
package com.inappertising.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SDKManager {

    private static final String TAG = "SDKManager";
    private static final SDKManager instance = new SDKManager();

    public static SDKManager get() {
        return instance;
    }

    public void preloadFullscreenAd(Activity activity) {
        final Interstitial interstitial = Interstitial.last;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitial != null && interstitial.listener != null) {
                    interstitial.listener.onAdLoaded(interstitial);
                    interstitial.listener.onAdReady(interstitial);
                }
            }
        });
    }

    public void showFullscreenAd(Activity activity) {
        Interstitial interstitial = Interstitial.last;
        Log.i(TAG, "asked to show a fullscreen ad for " + (interstitial == null ? null : interstitial.parameters.placementKey));
        if (interstitial != null && interstitial.listener != null) {
            interstitial.listener.onDismiss(interstitial);
        }
    }
}
