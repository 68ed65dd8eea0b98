// Stand-in for the ad SDK's background start-up task of the main screen: does no work.
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

public class AsyncInitTask extends AsyncTask<Void, Void, Void> {
	final Activity activity;

	public AsyncInitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
