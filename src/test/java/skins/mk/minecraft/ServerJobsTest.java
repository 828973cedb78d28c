/*
 * Tests of the offer wall load, redirect following and the games JSON request. Before each test
 * StandInServer is started on its data folder, a bare Activity is built, and the offer wall future
 * is cleared; after each test the server is stopped. The offer wall tests check which campaigns
 * are kept, what is written to the "PREFERENCE" preferences, and that the completion callback ran
 * on the main thread. The redirect tests use a server of the test's own, and the last test
 * compares RequestTask's static result with the served file.
 */
package skins.mk.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import skins.mk.minecraft.appwall.AppwallItem;
import skins.mk.minecraft.appwall.StorageUtils;
import skins.mk.minecraft.utils.OfferWallUtils;
import skins.mk.minecraft.utils.RedirectURL;
import skins.mk.minecraft.utils.RequestTask;
import standin.StandInServer;

/** Offer wall, redirects and the games JSON, against the stand-in server of stubs/. */
public class ServerJobsTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that the offer wall code writes, so the tests can read its keys.
     */
    private final SharedPreferences preferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
    /**
     * True only if the callback ran on the main looper, so waiting on it also checks the thread.
     */
    private final AtomicBoolean displayed = new AtomicBoolean();
    private Activity activity;
    private StandInServer standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = StandInServer.start(StandInServer.DATA);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as the launcher's onDestroy does, so that no earlier load counts as running
        OfferWallUtils.getLongRunningTaskFutureDestroy();
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    private void loadOfferWall() {
        // The callback records its thread instead of a plain flag.
        OfferWallUtils.loadOfferWall(activity, () -> displayed.set(Looper.myLooper() == Looper.getMainLooper()));
    }

    @Test
    public void offerWallListsTheCampaignsWhoseAppIsNotInstalled() throws Exception {
        // Installing com.example.quest is expected to drop its campaign and leave only
        // com.example.builder.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.quest";
        shadowOf(context.getPackageManager()).installPackage(installed);

        loadOfferWall();
        waitFor(displayed::get);

        List<AppwallItem> items = OfferWallUtils.getAppwallItemList();
        assertEquals(1, items.size());
        assertEquals("com.example.builder", items.get(0).getPackageName());
        assertEquals("Try these apps", StorageUtils.getInstance().getDataStorage().getAppwallTitle());
        assertTrue(preferences.getString("json", "").contains("\"campaings\""));
        // "apps" is expected to hold the count of campaigns kept, here 1, and "install" is not
        // set.
        assertEquals(1, preferences.getInt("apps", 0));
        assertFalse(preferences.contains("install"));
    }

    @Test
    public void offerWallAllowsInstallWhenTheCountFalls() throws Exception {
        // A stored count of 3 falling to the 2 campaigns now kept is expected to set "install" to
        // "allow".
        preferences.edit().putInt("apps", 3).commit();

        loadOfferWall();
        waitFor(displayed::get);

        assertEquals(2, preferences.getInt("apps", 0));
        assertEquals("allow", preferences.getString("install", null));
    }

    @Test
    public void offlineOfferWallDoesNothing() throws Exception {
        // No active network means the device counts as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        loadOfferWall();
        // The sleep gives background work time, and idle runs anything it posted; neither the
        // callback nor any stored JSON is expected.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(displayed.get());
        assertFalse(preferences.contains("json"));
    }

    /** Starts following at /start of a server of the test's own that redirects where next says. */
    private RedirectURL followRedirects(Function<HttpExchange, String> next) throws Exception {
        HttpServer server = serve(exchange -> {
            exchange.getResponseHeaders().set("Location", next.apply(exchange));
            // A 302 with a length of -1 sends no body, only the Location header.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        RedirectURL redirect = new RedirectURL();
        redirect.exec(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/start");
        return redirect;
    }

    @Test
    public void redirectsAreFollowedToTheMarketLink() throws Exception {
        // /start sends to /middle on the same port, and /middle sends to the market link, which is
        // expected as the final result.
        RedirectURL redirect = followRedirects(exchange -> exchange.getRequestURI().getPath().equals("/start")
                ? "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/middle"
                : "market://details?id=com.example.builder");
        waitFor(() -> "market://details?id=com.example.builder".equals(redirect.getResultUrl()));
    }

    @Test
    public void aFailingHopLeavesTheLastUrlReached() throws Exception {
        // Every hop points at port 1, so the result is expected to be that unreachable URL.
        RedirectURL redirect = followRedirects(exchange -> "http://127.0.0.1:1/gone");
        waitFor(() -> "http://127.0.0.1:1/gone".equals(redirect.getResultUrl()));
    }

    @Test
    public void requestTaskLoadsTheGamesJsonOfThisSubApp() throws Exception {
        // Clearing the static result keeps a value from an earlier test from ending the wait.
        RequestTask.result = null;

        new RequestTask(context).execute();
        waitFor(() -> RequestTask.result != null);

        // StandInServer serves cb2 files unchanged, so the result must equal the file's UTF-8
        // text.
        byte[] file = Files.readAllBytes(StandInServer.DATA.resolve("cb2/minecraft.json"));
        assertEquals(new String(file, StandardCharsets.UTF_8), RequestTask.result);
    }
}
