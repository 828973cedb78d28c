/*
 * Follows a redirect chain on a background thread, one Location header at a time, and exposes the
 * last address reached through getResultUrl. exec writes resultUrl from the worker thread while
 * getResultUrl reads it from the caller, so a read during resolution can return an intermediate
 * hop. The context must be an Activity because completion is posted with runOnUiThread.
 */
package skins.mk.minecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RedirectURL {

    private Future longRunningTaskFuture;
    private String resultUrl = null;

    public void exec(final Context context, final String strUrl) {

        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
        Runnable longRunningTask = new Runnable() {
            @Override
            public void run() {

                // Starting from the input means a URL with no redirect, or one whose first
                // connection fails, resolves to itself.
                resultUrl = strUrl;
                try {

                    URL url = new URL(strUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setInstanceFollowRedirects(false);
                    con.connect();

                    while ((con != null) && (con.getHeaderField("Location") != null)) {

                        String rightUrl = con.getHeaderField("Location");
                        resultUrl = rightUrl;
                        con.disconnect();
                        if (rightUrl.contains("market://")) {
                            con = null;
                        } else {

                            url = new URL(rightUrl);
                            con = (HttpURLConnection) url.openConnection();
                            con.setInstanceFollowRedirects(false);
                            con.connect();
                        }
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                } catch (Exception e) {
                    Log.e("RedirectURL", Log.getStackTraceString(e));
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        longRunningTaskFuture.cancel(true);
                    }
                });
            }
        };

        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
        threadPoolExecutor.shutdown();
    }

    public void setResultUrl(String url) {
        this.resultUrl = url;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    /**
     * Requires exec to have been called first, since the future is only assigned there.
     */
    public void destroyThread() {
        longRunningTaskFuture.cancel(true);
    }
}
