/*
 * Downloads and parses an RSS feed off the UI thread with RSSParser and reports back through
 * IAsyncTask. doInBackground stores any exception instead of throwing it, and onPostExecute, which
 * runs on the UI thread, picks the callback from that stored value.
 */
package skins.mk.minecraft.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.xml.sax.InputSource;

import skins.mk.minecraft.appwall.Close;
import skins.mk.minecraft.interfaces.IAsyncTask;
import skins.mk.minecraft.models.rss.RSSEntry;

public class RssAsyncTask extends AsyncTask<Void, Void, List<RSSEntry>> {

    private Exception exception = null;
    private RSSParser parser;
    private URL url;
    private String urlStr;
    private IAsyncTask asyncTask;
    private Context context;

    public RssAsyncTask() {
    }

    public RssAsyncTask(String urlStr, IAsyncTask asyncTask, Context context) {
        this.urlStr = urlStr;
        this.asyncTask = asyncTask;
        this.context = context;
    }

    @Override
    protected List<RSSEntry> doInBackground(Void... voids) {

        List<RSSEntry> rssEntryList = null;
        InputStream is = null;
        try {
            parser = new RSSParser();
            url = new URL(urlStr);
            is = url.openStream();
            rssEntryList = parser.parse(new InputSource(is));
        } catch (Exception e) {
            exception = e;
        } finally {
            Close.safeClose(is);
        }

        return rssEntryList;
    }

    @Override
    protected void onPostExecute(List<RSSEntry> rssEntryList) {
        // Any failure, whether a bad URL, a network error or a parse error, goes to
        // onConnectionInternet; otherwise the parser's list is passed on unchanged.
        if (exception == null) {
            asyncTask.onLoadFinished(rssEntryList);
        } else {
            asyncTask.onConnectionInternet();
        }
    }
}
