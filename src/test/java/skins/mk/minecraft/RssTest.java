/*
 * Tests of RssAsyncTask against a local HTTP server from serve() in AppTestCase. load() runs the
 * task with a callback that either keeps the parsed entries or sets connectionFailed, then waits
 * until one of them has happened. The tests check that entries arrive in feed order with their
 * fields, and that both an unreachable URL and malformed XML end in onConnectionInternet with
 * entries left null.
 */
package skins.mk.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import skins.mk.minecraft.interfaces.IAsyncTask;
import skins.mk.minecraft.models.rss.RSSEntry;
import skins.mk.minecraft.utils.RssAsyncTask;

public class RssTest extends AppTestCase {

    /**
     * Two items with every field the entries expose, in a known order.
     */
    private static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>"
            + "<item><title>First post</title><link>http://news.example/1</link><description>One</description>"
            + "<pubDate>Mon, 01 Jun 2015 10:00:00 GMT</pubDate></item>"
            + "<item><title>Second post</title><link>http://news.example/2</link><description>Two</description>"
            + "<pubDate>Tue, 02 Jun 2015 10:00:00 GMT</pubDate></item></channel></rss>";

    private List<RSSEntry> entries;
    private boolean connectionFailed;

    private void load(String url) throws Exception {
        new RssAsyncTask(url, new IAsyncTask() {
            @Override
            public void onConnectionInternet() {
                connectionFailed = true;
            }

            @Override
            public void onLoadFinished(List<RSSEntry> entryList) {
                entries = entryList;
            }
        }, RuntimeEnvironment.getApplication()).execute();
        // Blocks until one of the callbacks has fired, whichever it is.
        waitFor(() -> entries != null || connectionFailed);
    }

    private String serveFeed(String feed) throws Exception {
        HttpServer server = serve(exchange -> {
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            // The content length is set to the exact body size before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The server's port is read back from its address, since serve() picks it.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed.xml";
    }

    @Test
    public void feedItemsReachTheCallerInOrder() throws Exception {
        load(serveFeed(FEED));

        assertEquals(2, entries.size());
        assertEquals("First post", entries.get(0).getTitle());
        assertEquals("http://news.example/1", entries.get(0).getLink());
        assertEquals("One", entries.get(0).getDescription());
        assertEquals("Mon, 01 Jun 2015 10:00:00 GMT", entries.get(0).getPubDate());
        assertEquals("Second post", entries.get(1).getTitle());
    }

    @Test
    public void anUnreachableFeedReportsTheConnection() throws Exception {
        // The connection to port 1 of the loopback address is expected to fail.
        load("http://127.0.0.1:1/feed.xml");
        assertTrue(connectionFailed);
        assertNull(entries);
    }

    @Test
    public void aMalformedFeedReportsTheConnection() throws Exception {
        // The title tag is never closed, so parsing fails; the test expects the same callback as a
        // connection failure.
        load(serveFeed("<rss><channel><item><title>Broken</item>"));
        assertTrue(connectionFailed);
        assertNull(entries);
    }
}
