/*
 * Sends analytics events and screen views to one Google Analytics tracker owned by a lazily
 * created singleton. Each sending method builds that tracker on first use from an id derived from
 * the device info, then sends one hit. Any Throwable is reported to Crashlytics and swallowed, so
 * callers never see a failure and the hit is simply dropped.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.brinedor.appInfo.FDeviceInfos;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsManager extends AdManager {
    /**
     * Created lazily by getInstance, which takes no lock.
     */
    private static AnalyticsManager instance = null;

    /**
     * Shared by every sending method. Whichever method runs first decides whether it is built from
     * getTrackerId or getAlternateTrackerId, and all later calls reuse it.
     */
    private Tracker tracker = null;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }

        return instance;
    }


    @Override
    public void logEvent(Context context, String category, String action) {
        // Passes a null label so that plain events also go through the synchronized path.
        this.logEventSynchronized(context, category, action, null);
    }


    @Override
    public void logEventWithLabel(Context context, String category, String action, String label) {
        try {
            // Unlike logEventSynchronized, this method holds no lock while it may create and then
            // use the shared tracker.
            if (tracker == null) {
                String code = getTrackerId(FDeviceInfos.getDeviceInfo(context));
                tracker = GoogleAnalytics.getInstance(context).newTracker(code);
            }
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Synchronized on the singleton, so tracker creation and sending here cannot interleave with
     * another call to this method.
     */
    @Override
    public synchronized void logEventSynchronized(Context context, String category, String action, String label) {
        try {
            if (tracker == null) {
                String code = getTrackerId(FDeviceInfos.getDeviceInfo(context));
                tracker = GoogleAnalytics.getInstance(context).newTracker(code);
            }
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());

        } catch (Throwable e) {
            Crashlytics.logException(e);
        }
    }

    public void trackScreen(Context context, String screenName) {
        try {

            if (tracker == null) {
                String code = getTrackerId(FDeviceInfos.getDeviceInfo(context));
                tracker = GoogleAnalytics.getInstance(context).newTracker(code);
            }
            // The screen name is stored on the tracker itself, so it stays attached to later hits
            // from this tracker until it is changed.
            tracker.setScreenName(screenName);

            tracker.send(new HitBuilders.ScreenViewBuilder()
                    .build());
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }

    }


    public void trackScreenSync(Context context, String screenName) {

        try {

            if (tracker == null) {
                // The alternate id is used only when this method is the one that creates the
                // tracker. If another method created it first, the screen view goes to that
                // tracker instead.
                String code = getAlternateTrackerId(FDeviceInfos.getDeviceInfo(context));
                tracker = GoogleAnalytics.getInstance(context).newTracker(code);
            }
            tracker.setScreenName(screenName);

            tracker.send(new HitBuilders.ScreenViewBuilder()
                    .build());
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }

    }
}
