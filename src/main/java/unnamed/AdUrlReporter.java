package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports an ad's show or click by requesting each of its tracking addresses (on a thread of its
 * own when async); the callback, if any, hears whether all of them answered below 400.
 */
public class AdUrlReporter implements Runnable {
	final List<String> urls;
	final String tag;
	final PostStateCallback callback;

	AdUrlReporter(List<String> urls, String tag, PostStateCallback callback) {
		this.urls = new ArrayList<String>(urls);
		this.tag = tag;
		this.callback = callback;
	}

	public static void postUrls(List<String> urls, String tag, boolean async, PostStateCallback callback) {
		AdUrlReporter reporter = new AdUrlReporter(urls, tag, callback);
		if (async) {
			new Thread(reporter).start();
		} else {
			reporter.run();
		}
	}

	@Override
	public void run() {
		boolean ok = true;
		for (String url : urls) {
			try {
				ok &= HttpRequestUtil.get(url, new ByteArrayOutputStream()) < 400;
			} catch (Exception e) {
				Log.v(tag, "post failed: " + e);
				ok = false;
			}
		}
		if (callback != null) {
			callback.postState(ok);
		}
	}
}
