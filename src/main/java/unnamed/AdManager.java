package unnamed;

import android.content.Context;

/**
 * The app's analytics: events (category, action, label) and screen views, sent through the
 * tracker of the variant.
 */
public abstract class AdManager {

	public abstract void logEvent(Context context, String category, String action);

	public abstract void logEventWithLabel(Context context, String category, String action, String label);

	public abstract void logEventSynchronized(Context context, String category, String action, String label);

	public abstract void trackScreen(Context context, String screenName);

	public abstract void trackScreenSync(Context context, String screenName);

	public void logEvent(Context context, String category, String action, String label) {
		logEventWithLabel(context, category, action, label);
	}

	public void logEventWithExtra(Context context, String category, String action, String extra) {
		logEventWithLabel(context, category, action, extra);
	}

	public void trackEvent(Context context, String category, String action, String label) {
		logEventSynchronized(context, category, action, label);
	}

	public void trackPageView(Context context, String screenName) {
		trackScreen(context, screenName);
	}

	public void logPageView(Context context, String screenName) {
		trackScreenSync(context, screenName);
	}

	/** The tracker id for this device. */
	protected String getTrackerId(String deviceInfo) {
		return "main";
	}

	/** The tracker id of the second property. */
	protected String getAlternateTrackerId(String deviceInfo) {
		return "alternate";
	}
}
