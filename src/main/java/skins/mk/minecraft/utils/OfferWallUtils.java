/*
 * Fetches a JSON campaign list over HTTP on a one-shot background thread, turns it into
 * AppwallItem objects for apps not already installed, and keeps them in one static list that
 * getAppwallItemList hands out. loadOfferWall starts the fetch, getAppWallList parses it and
 * records side data in SharedPreferences, and getString and getDouble read single fields. The
 * static isStartedPollThread flag allows only one fetch at a time. It is cleared on a read
 * failure, on the UI thread when the fetch ends, or by getLongRunningTaskFutureDestroy. The
 * context passed in must be an Activity, since completion is posted through runOnUiThread.
 */
package skins.mk.minecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import skins.mk.minecraft.appwall.AppwallItem;
import skins.mk.minecraft.appwall.Close;
import skins.mk.minecraft.appwall.PackageHelper;
import skins.mk.minecraft.appwall.StorageUtils;
import skins.mk.minecraft.appwall.StreamUtils;
import skins.mk.minecraft.interfaces.IDisplayElement;

public class OfferWallUtils {

    /**
     * True from the moment a fetch is scheduled until it ends or is cancelled; loadOfferWall
     * returns early while it is set.
     */
    private static boolean isStartedPollThread = false;
    private static Future longRunningTaskFuture;
    /**
     * Created lazily by loadOfferWall and then refilled in place with clear and addAll, so a
     * reference obtained earlier from getAppwallItemList sees later results.
     */
    private static List<AppwallItem> appwallItemList;
    private static Runnable runnablePool;

	/**
	 * Before any load this returns a fresh empty list that is not stored, so items added to it are
	 * lost.
	 */
	public static List<AppwallItem> getAppwallItemList() {
		return appwallItemList == null ? new ArrayList<AppwallItem>() : appwallItemList;
	}
	
	/**
	 * Cancels the fetch with interruption and clears the busy flag so the next loadOfferWall can
	 * start; does nothing if no fetch was ever submitted.
	 */
	public static void getLongRunningTaskFutureDestroy() {
		if (longRunningTaskFuture != null) {
			longRunningTaskFuture.cancel(true);
			isStartedPollThread = false;
		}
	}
	
    public static void loadOfferWall(final Context context, final IDisplayElement iDisplayElement) {

        if (appwallItemList == null) {
            appwallItemList = new ArrayList<AppwallItem>();
        }

        // Skips when a fetch is already running or InternetUtils reports no connection; in both
        // cases iDisplayElement is not called.
        if (isStartedPollThread || !InternetUtils.isOnline(context)) {
            return;
        }

        isStartedPollThread = true;
        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
        runnablePool = new Runnable() {
            @Override
            public void run() {
                InputStream is = null;

                String resultJSONList = "";

                String url = "http://appwall.example:1628/appwall?type=app&incent=false";
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("type", "app");
                builder.appendQueryParameter("incent", "false");

                try {
                    is = new java.net.URL(builder.build().toString()).openStream();
                    resultJSONList = StreamUtils.streamToString(is);
                } catch (Exception e) {
                    Log.e("OfferWallUtils", Log.getStackTraceString(e));
                    // On a read failure the flag is reset here and resultJSONList stays empty, so
                    // the old list is kept; the UI callback below still runs.
                    isStartedPollThread = false;
                    longRunningTaskFuture.cancel(true);
                } finally {
                    Close.safeClose(is);
                }

                // A null from getAppWallList means parsing failed and the previous items stay; an
                // empty but non-null list, as when the campaign array is absent, empties the
                // shared list.
                if (!TextUtils.isEmpty(resultJSONList)) {
                    List<AppwallItem> appwalls = getAppWallList(resultJSONList, context);
                    if (appwalls != null) {
                        appwallItemList.clear();
                        appwallItemList.addAll(appwalls);
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread after every attempt, success or failure, so the
                        // display callback reads whatever the list now holds.
                        isStartedPollThread = false;
                        longRunningTaskFuture.cancel(true);
                        if (iDisplayElement != null) {
                            iDisplayElement.displayElement();
                        }
                    }
                });
            }
        };

        longRunningTaskFuture = threadPoolExecutor.submit(runnablePool);
        // Shutting down right after submit lets the queued task finish and then lets the
        // executor's thread exit; each call creates its own executor.
        threadPoolExecutor.shutdown();
    }

    /**
     * Returns null on any exception, such as bad JSON, a missing global_opt or a non-numeric
     * payout. Otherwise it returns the items whose package is not installed. The raw JSON is
     * committed under "json" before the array is read, so it is saved even if a later step fails.
     */
    private static List<AppwallItem> getAppWallList(String json, Context mContext) {

        List<AppwallItem> appwalls = new ArrayList<AppwallItem>();

        try {

            JSONObject jsonObj = (JSONObject) new JSONParser().parse(json);
            JSONObject global_opt = (JSONObject) jsonObj.get("global_opt");
            String title = getString(global_opt, "title");

            SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("json", json);
            editor.commit();

            StorageUtils.getInstance().getDataStorage().setAppwallTitle(title);

            // If this key is absent the method returns an empty list and leaves the saved "apps"
            // count unchanged.
            JSONArray ja = (JSONArray) jsonObj.get("campaings");
            if (ja != null) {

                @SuppressWarnings("unchecked")
                Iterator<Object> iterator = ja.iterator();
                while (iterator.hasNext()) {

                    Object item = iterator.next();

                    AppwallItem appwall = new AppwallItem();
                    appwall.setTitle(getString(item, "title"));
                    appwall.setIcon(getString(item, "icon"));
                    appwall.setLink(getString(item, "link"));
                    appwall.setPackageName(getString(item, "packagename"));
                    appwall.setDescription(getString(item, "description"));
                    appwall.setType(getString(item, "type"));
                    appwall.setPayout(getDouble(item, "payout"));

                    if (!PackageHelper.isPackageExists(appwall.getPackageName(), mContext)) {
                        appwalls.add(appwall);
                    }
                }

                SharedPreferences.Editor ed = settings.edit();

                // Compares with the count saved by the previous parse, which counts only offers
                // not already installed. For example, 5 before and 4 now sets "install" to
                // "allow", while 4 before and 5 now leaves it untouched. The new count is stored
                // either way.
                int prev_apps = settings.getInt("apps", 0);
                if (prev_apps > appwalls.size()) {
                    ed.putString("install", "allow");
                    ed.commit();
                }
                ed.putInt("apps", appwalls.size());
                ed.commit();
            }

        } catch (Exception e) {
            Log.e("OfferWallUtils", Log.getStackTraceString(e));
            return null;
        }

        return appwalls;
    }

    /**
     * Returns "" for a missing key or JSON null, otherwise the value's toString, so numbers come
     * back as text; the cast throws if object is not a JSONObject.
     */
    private static String getString(Object object, String type) {
        Object obj = ((JSONObject) object).get(type);
        if (obj == null) {
            return "";
        } else {
            return obj.toString();
        }
    }

    /**
     * A missing key gives 0. A value such as "1.5" or 2 is parsed from its text, and non-numeric
     * text throws NumberFormatException.
     */
    private static double getDouble(Object object, String type) {
        Object obj = ((JSONObject) object).get(type);
        if (obj == null) {
            return 0;
        } else {
            return Double.valueOf(obj.toString());
        }
    }
}
