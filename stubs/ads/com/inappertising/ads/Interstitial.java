// Stand-in for the ad SDK com.inappertising.ads, which no registry serves: a fullscreen ad that
// is never fetched. SDKManager reports the last one made to its listener.
package com.inappertising.ads;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;

public class Interstitial {

    static Interstitial last;

    final AdParameters parameters;
    InterstitialListener listener;

    private Interstitial(AdParameters parameters) {
        this.parameters = parameters;
    }

    public static Interstitial get(Context context, AdParameters parameters) {
        last = new Interstitial(parameters);
        return last;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public interface InterstitialListener {
        void onAdLoaded(Interstitial interstitial);

        void onAdLoadFailed(Interstitial interstitial);

        void onAdReady(Interstitial interstitial);

        void onAdReadyFailed(Interstitial interstitial);

        void onDismiss(Interstitial interstitial);

        void onAdClick(Interstitial interstitial);
    }
}
