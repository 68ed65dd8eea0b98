package unnamed;

import android.content.Context;

/**
 * Activity lifecycle events that a variant's ads follow.
 */
public abstract class AdLifecycle {
	public abstract void onCreate(Context context);

	public abstract void onResume(Context context);

	public abstract void onPause(Context context);
}
