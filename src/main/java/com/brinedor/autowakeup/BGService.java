/*
 * Runs a background loop that decides when to show a local push notification. onCreate starts a
 * PushLoopTask thread that holds this service, and the task can call runCheck, which forwards to
 * checkAndNotify. checkAndNotify loads a push strategy, preferring a valid online file in external
 * storage and otherwise falling back to a local one. It then either shows the notification or
 * sleeps, blocking the calling thread. The service asks to be started again when it is destroyed.
 */
package com.brinedor.autowakeup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obrora.application.ObroRaApplication;

import java.io.File;

import unnamed.ActivityTracker;
import unnamed.LocalPushNotifier;
import unnamed.PushLoopTask;
import unnamed.PushStrategy;

public class BGService extends Service {

    /**
     * Set true in onCreate before the loop thread starts and false at the end of onDestroy, so a
     * loop holding this instance can read it to know whether the service is alive.
     */
    public boolean running = false;

    public BGService() {

    }

    // Entry point for the background loop task
    public static void runCheck(BGService service) {
        // Static so an outside task can reach the private checkAndNotify.
        service.checkAndNotify();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        new Thread(new PushLoopTask(this)).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Starts this same service again before teardown, so another instance is created after
        // this one is destroyed.
        Intent serviceIntent = new Intent(this, BGService.class);
        startService(serviceIntent);
        super.onDestroy();
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * A relative path, resolved by ActivityTracker.loadLocalPushStrategy rather than against the
     * file system here.
     */
    private String getLocalPushPath() {
        return "localpush/localPush.json";
    }

    /**
     * Returns null when external storage is unavailable, so callers must accept a null path.
     */
    private String getOnlineStrategyPath() {
        File dir = getExternalFilesDir(null);
        if (dir != null && dir.exists()) {
            return dir.getAbsolutePath() + "/online_strategy.json";
        }
        return null;
    }

    /**
     * Any interruption is swallowed, so the sleep may end early without notice.
     */
    private void sleepMinutes(int minutes) {
        try {
            Thread.sleep(60 * 1000L * minutes);
        } catch (Exception ignore) {
        }
    }

    /**
     * Example: an interval of 15 sleeps 10 minutes, 5 sleeps 1 minute, and 0 or below shows the
     * notification, records it and then sleeps 10 minutes. A null strategy also waits 10 minutes.
     */
    private void checkAndNotify() {

        PushStrategy strategy;

        String onlinePath = getOnlineStrategyPath();

        // Both checks run against onlinePath, which may be null when getOnlineStrategyPath finds
        // no storage.
        if (ActivityTracker.isFileAvailable(onlinePath) && ActivityTracker.isStrategyValid(onlinePath)) {
            String json = ActivityTracker.readStrategyJson(ObroRaApplication.appContext, onlinePath, true);
            strategy = ActivityTracker.parseStrategy(json);
        } else {
            String localPath = getLocalPushPath();
            strategy = ActivityTracker.loadLocalPushStrategy(ObroRaApplication.appContext, localPath);
        }

        if (strategy == null) {
            sleepMinutes(10);
        } else {
            long interval = strategy.intervalMinutes;
            if (interval > 10) {
                sleepMinutes(10);
            } else if (interval >= 1) {
                sleepMinutes(1);
            } else {
                new LocalPushNotifier(ObroRaApplication.appContext).show(strategy.title, strategy.message, strategy.url, strategy.tag);
                ActivityTracker.markPushed(ObroRaApplication.appContext);
                Answers.getInstance().logCustom(new CustomEvent("localpush"));
                sleepMinutes(10);
            }
        }
    }
}
