package unnamed;

import android.os.AsyncTask;

import com.obrora.ablum.TAblumManager;

/**
 * Writes the album style list to the album cache off the UI thread.
 */
public class AsyncArchiveTask extends AsyncTask<Void, Void, Void> {
	final TAblumManager manager;

	public AsyncArchiveTask(TAblumManager manager, Void unused) {
		this.manager = manager;
	}

	@Override
	protected Void doInBackground(Void... params) {
		manager.saveAblumStylesToDataFile();
		return null;
	}
}
