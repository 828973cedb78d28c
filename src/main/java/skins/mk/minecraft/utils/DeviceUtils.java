/*
 * Builds AdParameters for the ad library from the app's string resources. The two factory methods
 * set the same app key, affiliate ID, publisher, market, created date, scale-to-fit and
 * SMART_BANNER size, and differ only in the placement key string passed to the builder.
 */
package skins.mk.minecraft.utils;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdParametersBuilder;
import com.inappertising.ads.ad.AdSize;

import skins.mk.minecraft.R;

public class DeviceUtils {
    public static AdParameters getAdParams(Context context) {

        // A new builder is used on each call, so every caller gets its own parameter object.
        return new AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacementKey("r_game")
                .setPublisherId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .setScaleToFit(true)
                .setSize(AdSize.SMART_BANNER)
                .build();
    }

    /**
     * Only the placement key differs from getAdParams, so a change to any shared value must be
     * made in both methods.
     */
    public static AdParameters getAdFullscreenParams(Context context) {
        return new AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacementKey("ir_game")
                .setPublisherId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .setScaleToFit(true)
                .setSize(AdSize.SMART_BANNER)
                .build();
    }
}
