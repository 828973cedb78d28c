// Stand-in for the ad SDK com.inappertising.ads, which no registry serves: sends no event, only
// logs each one with its parameters.
package com.inappertising.ads.tracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ModernTracker {

    private static final String TAG = "ModernTracker";
    private static ModernTracker instance;

    public enum TrackEvent {
        INSTALL
    }

    public static synchronized ModernTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ModernTracker();
        }
        return instance;
    }

    public void sendEvent(TrackEvent event, Map<String, String> params) {
        sendEvent(event.name(), params);
    }

    public void sendEvent(String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }
}
