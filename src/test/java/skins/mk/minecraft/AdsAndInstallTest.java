/*
 * Uses Robolectric to check three things. Install broadcasts must send a tracking event only for
 * packages marked in SharedPrefs, and only once each. The fullscreen ad must be shown only after
 * it is ready and then be preloaded again. Ad parameters must carry the resource values. Sent
 * events are observed as log lines under the tags ModernTracker and SDKManager.
 */
package skins.mk.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdSize;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import skins.mk.minecraft.receivers.AppInstallingReceiver;
import skins.mk.minecraft.sharedpreferences.SharedPrefs;
import skins.mk.minecraft.utils.DeviceUtils;
import skins.mk.minecraft.utils.SDKUtils;

public class AdsAndInstallTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPrefs prefs;

    /**
     * Clears the shadow log so each test counts only its own events.
     */
    @Before
    public void clearLog() {
        ShadowLog.clear();
        prefs = new SharedPrefs(context);
    }

    private List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Delivers the broadcast to each receiver that the manifest declares for it, as the system
     * does: Robolectric's own delivery to manifest receivers ignores their data schemes.
     */
    private void installed(String action, String pkg) throws Exception {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        // Each receiver found is built by reflection through its no-argument constructor and
        // called on the test's context, once per matching manifest entry.
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(context, intent);
        }
    }

    @Test
    public void installOfAMarkedPackageIsTrackedOnce() throws Exception {
        // One package is marked for a plain install event and the other for a promo install event.
        prefs.setPackages4Install("com.example.builder", true);
        prefs.setPackages4InstallPromo("com.example.quest", true);

        installed(Intent.ACTION_PACKAGE_ADDED, "com.example.builder");
        // The repeated broadcast must send nothing, since the first one unmarks the package.
        installed(Intent.ACTION_PACKAGE_ADDED, "com.example.builder");
        installed("android.intent.action.PACKAGE_INSTALL", "com.example.quest");

        List<String> events = logged("ModernTracker");
        // Two events are expected: the builder's first install and the quest's install. The
        // repeated broadcast adds none.
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("INSTALL "));
        assertTrue(events.get(0).contains("package=skins.mk.minecraft"));
        assertTrue(events.get(0).contains("app_key=skin-gallery"));
        assertTrue(events.get(1).startsWith("PROMO_INSTALL "));
        // The mark is kept as false rather than removed, so getBoolean still finds the key.
        assertFalse(new JSONObject(prefs.getPackages4Install()).getBoolean("com.example.builder"));
        assertFalse(new JSONObject(prefs.getPackages4InstallPromo()).getBoolean("com.example.quest"));
    }

    @Test
    public void unmarkedPackagesAndOtherActionsSendNothing() throws Exception {
        prefs.setPackages4Install("com.example.builder", true);

        installed(Intent.ACTION_PACKAGE_ADDED, "com.example.other");
        // Delivered to the receiver directly, so the test covers the receiver's own handling of
        // this action, not the manifest's filters.
        new AppInstallingReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.builder")));

        assertTrue(logged("ModernTracker").isEmpty());
        // The mark stays true, so a later install of this package would still be tracked.
        assertTrue(new JSONObject(prefs.getPackages4Install()).getBoolean("com.example.builder"));
    }

    @Test
    public void fullscreenAdIsReadyAfterPreloadAndShownAtOnceWithAutoShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Without autoShow, and with showFullscreenAd called before the load ends, nothing may be
        // shown even after the looper runs.
        SDKUtils.preloadFullscreenAd(activity, false);
        SDKUtils.showFullscreenAd();
        assertTrue("nothing is shown before the ad is ready", logged("SDKManager").isEmpty());
        // Running the main looper lets the load complete and mark the ad ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SDKUtils.isReady());
        assertTrue(logged("SDKManager").isEmpty());

        SDKUtils.preloadFullscreenAd(activity, true);
        // A new preload clears readiness until its load completes.
        assertFalse(SDKUtils.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        // With autoShow, the ad is shown once, logged with the ir_game placement, and then loaded
        // again.
        assertEquals(1, logged("SDKManager").size());
        assertTrue(logged("SDKManager").get(0).endsWith("ir_game"));
        assertTrue("preloaded again after showing", SDKUtils.isReady());
    }

    @Test
    public void adParametersCarryTheResourceValuesAndPlacement() {
        AdParameters banner = DeviceUtils.getAdParams(context);
        AdParameters fullscreen = DeviceUtils.getAdFullscreenParams(context);

        assertEquals("r_game", banner.placementKey);
        assertEquals("ir_game", fullscreen.placementKey);
        // Both parameter sets share every value except the placement key.
        for (AdParameters params : new AdParameters[] {banner, fullscreen}) {
            assertEquals("skin-gallery", params.appKey);
            assertEquals("1", params.affId);
            assertEquals("1", params.publisherId);
            assertEquals("google", params.market);
            assertEquals("2014-01-01", params.createdDate);
            assertTrue(params.scaleToFit);
            assertEquals(AdSize.SMART_BANNER, params.size);
        }
    }
}
