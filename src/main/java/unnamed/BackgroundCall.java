package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Runs a request of the collage's info panels (weather, places, address) on a worker thread and
 * hands its result, or null when it failed, to the callback on the main thread.
 */
public class BackgroundCall extends AsyncTask<Void, Void, Object> {
	final Callable<?> work;
	final ResultCallback callback;

	public BackgroundCall(Callable<?> work, ResultCallback callback) {
		this.work = work;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return work.call();
		} catch (Exception e) {
			Log.w("BackgroundCall", "request failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		callback.onResult(result);
	}
}
