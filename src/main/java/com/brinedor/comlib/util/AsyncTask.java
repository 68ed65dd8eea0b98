package com.brinedor.comlib.util;

/**
 * The background task base of the common library: work in doInBackground on a worker thread,
 * progress and result back on the main thread, as the platform's task does.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {

	/** Lets a task's helper objects (its file streams) report progress, as the task itself can. */
	@SuppressWarnings("unchecked")
	public final void publishProgress(Number[] values) {
		super.publishProgress((Progress[]) values);
	}

	public final void publishProgress(int value) {
		publishProgress(new Integer[] { value });
	}
}
