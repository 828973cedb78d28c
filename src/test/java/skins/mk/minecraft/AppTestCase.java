/*
 * Gives Robolectric tests helpers to launch MainActivity, to pump the main looper until a
 * condition holds, and to serve HTTP on loopback. After each test, it releases the database helper
 * and stops every server that serve started.
 */
package skins.mk.minecraft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import skins.mk.minecraft.activities.MainActivity;
import skins.mk.minecraft.db.factory.HelperFactory;

/**
 * Each test runs in a fresh App, whose onCreate opened the database through HelperFactory.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private final List<HttpServer> servers = new ArrayList<>();

    @After
    public void releaseDatabaseAndServers() {
        // Released so the helper is not held over into the next test.
        HelperFactory.releaseHelper();
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    protected static MainActivity launch() {
        // setup runs create, start and resume; idling then runs the tasks they posted to the main
        // looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Sleeping 20 ms between checks gives background threads time. The final assert tests once
        // more, so a condition met on the last pass still succeeds.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** A server of the test's own on a free loopback port. */
    protected HttpServer serve(HttpHandler handler) throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 takes its default; the caller
        // reads the port from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        server.start();
        servers.add(server);
        return server;
    }
}
