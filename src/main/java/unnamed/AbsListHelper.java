package unnamed;

import android.os.IBinder;

import com.huewu.pla.lib.internal.PLA_AbsListView;

/**
 * Base of the list's delayed actions: an action is still valid only while the list stays in the
 * window it was in when the action was made, with focus.
 */
public class AbsListHelper {
	private final PLA_AbsListView list;
	private final IBinder windowToken;

	public AbsListHelper(PLA_AbsListView list) {
		this.list = list;
		windowToken = list.getWindowToken();
	}

	public boolean isStillValid() {
		return list.hasWindowFocus() && list.getWindowToken() == windowToken;
	}
}
