package unnamed;

import android.content.Context;

/**
 * Hands out the analytics agent that events are logged with.
 */
public class StatsManager {
	private static final StatsManager instance = new StatsManager();

	public static StatsManager getInstance() {
		return instance;
	}

	public AdManager getAgent(Context context) {
		return AnalyticsManager.getInstance();
	}
}
