/*
 * Downloads a JSON document, chosen by the sub_app integer resource, into the static result field
 * on a background thread owned by each instance. The executor and task are built once in the
 * constructor and reused, so execute can be called more than once; a call made while a load is
 * running cancels that load first.
 */
package skins.mk.minecraft.utils;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import skins.mk.minecraft.R;
import skins.mk.minecraft.appwall.Close;
import skins.mk.minecraft.appwall.StreamUtils;

public class RequestTask {
	
	/**
	 * Shared by every instance and holds the text of the last successful download; a failed load
	 * leaves the previous value.
	 */
	public static String result;

	private final ExecutorService threadPoolExecutor;
	private final Runnable longRunningTask;
	private final Context context;
	
	private Future longRunningTaskFuture;
	
	private boolean isStarted = false;
	
	public RequestTask(Context context) {
		
		this.context = context;
		
		threadPoolExecutor = Executors.newSingleThreadExecutor();
		longRunningTask = new Runnable() {
			@Override
			public void run() {
				
				load();
			}
		};
	}
	
	/**
	 * Must follow execute, because the future is assigned only there.
	 */
	public void cancel() {
		
		longRunningTaskFuture.cancel(true);
		isStarted = false;
	}
	
	public void execute() {

		if (isStarted) {
			cancel();
		}
		
		longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
	}
	
	protected void load() {

		isStarted = true;
		
		InputStream is = null;

		Uri.Builder builder;
		
		// Values 1 and 2 select fixed JSON files; any other value queries the appwall endpoint
		// with type=app and incent=false.
		int sub_app_type = context.getResources().getInteger(R.integer.sub_app);
		switch (sub_app_type) {

			case 1:

			    String jsonUrlCommonGames = "http://games.example/cb2/minecraft.json";
                builder = Uri.parse(jsonUrlCommonGames).buildUpon();

				break;

			case 2:

                String jsonUrlGTA = "http://games.example/cb2/gta.json";
                builder = Uri.parse(jsonUrlGTA).buildUpon();
				
				break;
				
			default:
				
				String jsonUrl = "http://appwall.example:1628/appwall";
				builder = Uri.parse(jsonUrl).buildUpon();

				builder.appendQueryParameter("type", "app");
				builder.appendQueryParameter("incent", "false");
				
				break;
		}

		try {
			is = new java.net.URL(builder.build().toString()).openStream();
			result = StreamUtils.streamToString(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Close.safeClose(is);
		}

		isStarted = false;
		
		// The task cancels its own already-finishing future, which leaves the executor free for
		// the next execute.
		cancel();
	}
}
