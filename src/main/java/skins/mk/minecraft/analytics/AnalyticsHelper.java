/*
 * Builds a fresh map of event parameters on each call, so a caller may add to it freely. The
 * package name comes from the context, and the five other values come from the app's string
 * resources under fixed keys.
 */
package skins.mk.minecraft.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import skins.mk.minecraft.R;

public class AnalyticsHelper {

    /**
     * The parameters of an offer wall event: the app's package name and its ad identifiers.
     */
    public static Map<String, String> constructParamsAppWall(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        params.put("app_key", context.getString(R.string.app_key));
        params.put("aff_id", context.getString(R.string.aff_id));
        params.put("user_id", context.getString(R.string.user_id));
        params.put("market", context.getString(R.string.market));
        params.put("created_date", context.getString(R.string.created_date));
        return params;
    }
}
