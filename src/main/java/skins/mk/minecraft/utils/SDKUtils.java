/*
 * Wraps the ads SDK's fullscreen interstitial behind static methods. preloadFullscreenAd stores
 * the context and requests an ad, the SDK's callbacks mark it ready, and showFullscreenAd displays
 * it and at once preloads the next one. An auto-show preload displays the ad itself as soon as it
 * is ready. The stored context must be an Activity because the SDK calls cast it.
 */
package skins.mk.minecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.inappertising.ads.Interstitial;
import com.inappertising.ads.SDKManager;

public class SDKUtils {

    private static Context mContext;
    private static FullscreenLoader loader = new FullscreenLoader();

    public static void preloadFullscreenAd(Context context, boolean autoShow) {
        mContext = context;
        loader.preloadFullscreenAd(autoShow);
    }

    public static boolean isReady() {
        return loader.isReady();
    }

    public static void showFullscreenAd() {
        loader.showFullscreenAd();
    }

    private static class FullscreenLoader implements Interstitial.InterstitialListener {
        private static boolean isReady = false;
        private static boolean isAutoShow = false;

        public boolean isReady() {
            // Reports false for an auto-show ad, since onAdReady shows that one and callers should
            // not show it again.
            return isReady && !isAutoShow;
        }

        @Override
        public void onAdLoaded(Interstitial interstitial) {

        }

        @Override
        public void onAdLoadFailed(Interstitial interstitial) {

        }

        @Override
        public void onAdReady(Interstitial interstitial) {
            isReady = true;
            if (isAutoShow) {
                showFullscreenAd();
            }
        }

        @Override
        public void onAdReadyFailed(Interstitial interstitial) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    preloadFullscreenAd(isAutoShow);
                }
            };
            // Retries the same preload after 30000 ms, that is 30 seconds; the no-argument Handler
            // posts to the looper of the thread this callback runs on.
            new Handler().postDelayed(runnable, 30000);
        }

        @Override
        public void onDismiss(Interstitial interstitial) {

        }

        @Override
        public void onAdClick(Interstitial interstitial) {

        }

        public void preloadFullscreenAd(boolean autoShow) {
            isReady = false;
            isAutoShow = autoShow;

            Interstitial.get(mContext, DeviceUtils.getAdFullscreenParams(mContext)).setListener(this);
            SDKManager.get().preloadFullscreenAd((Activity) mContext);
        }

        public void showFullscreenAd() {
            if (isReady) {
                SDKManager.get().showFullscreenAd((Activity) mContext);
                isAutoShow = false;
                // isAutoShow was just cleared, so the next ad waits for an explicit show;
                // preloading sets isReady back to false until onAdReady.
                preloadFullscreenAd(isAutoShow);
            }
        }
    }
}
