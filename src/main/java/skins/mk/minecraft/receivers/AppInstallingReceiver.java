/*
 * Reacts to package-installed broadcasts by checking whether the new package was earlier flagged
 * as awaiting install in either of two JSON maps kept by SharedPrefs, one regular and one promo.
 * On a true flag it clears the flag and sends an install event through ModernTracker. Each map is
 * checked in its own try block, so a failure in one does not skip the other.
 */
package skins.mk.minecraft.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.inappertising.ads.tracking.ModernTracker;

import org.json.JSONObject;

import skins.mk.minecraft.analytics.AnalyticsHelper;
import skins.mk.minecraft.sharedpreferences.SharedPrefs;

public class AppInstallingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")
                || intent.getAction().equals("android.intent.action.PACKAGE_INSTALL")) {
            SharedPrefs sharedPrefs = new SharedPrefs(context);
            try {
                // The data string has the form "package:com.example.app"; splitting on the colon
                // and taking index 1 yields the bare package name used as the JSON key.
                String pkg = intent.getDataString().split(":", -1)[1];

                JSONObject jsonObject = new JSONObject(sharedPrefs.getPackages4Install());
                // A package never recorded makes getBoolean throw, and the empty catch swallows
                // it, so no event is sent; once the flag is cleared to false, a repeated broadcast
                // sends nothing.
                boolean isWaiting = jsonObject.getBoolean(pkg);
                if (isWaiting) {
                    sharedPrefs.setPackages4Install(pkg, false);
                    ModernTracker.getInstance(context).sendEvent(ModernTracker.TrackEvent.INSTALL, AnalyticsHelper.constructParamsAppWall(context));
                }
            } catch (Exception e) {
            }

            try {
                String pkg = intent.getDataString().split(":", -1)[1];

                JSONObject jsonObject = new JSONObject(sharedPrefs.getPackages4InstallPromo());
                boolean isWaiting = jsonObject.getBoolean(pkg);
                if (isWaiting) {
                    sharedPrefs.setPackages4InstallPromo(pkg, false);
                    ModernTracker.getInstance(context).sendEvent("PROMO_INSTALL", AnalyticsHelper.constructParamsAppWall(context));
                }
            } catch (Exception e) {
            }
        }
    }

}
