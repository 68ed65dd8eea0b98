/*
 * Long-lived service that watches battery broadcasts and manages a lock screen shown on power
 * events. onCreate caches notification settings from SettingsStore and registers a
 * BatteryStatusReceiver, built with this service, for battery changes and several app-specific
 * setting actions. onStartCommand re-reads the lock-screen setting on every start. When that
 * setting is on and an intent is present, it registers a screen and power receiver and may post
 * the lock screen one second later. Static accessors and setters expose the cached flags and the
 * notification manager to code that holds the service instance.
 */
package com.brinedor.battery;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.brinedor.battery.Receiver.LockScreenReceiver;

import unnamed.BatteryInfoManager;
import unnamed.BatteryStatusReceiver;
import unnamed.DelayedLockScreenStarter;
import unnamed.SettingsStore;

public class BatteryCoreService extends Service {
    /**
     * Cached copies of stored settings, loaded once in onCreate and changed afterwards only
     * through the static setters.
     */
    private boolean showNotify;
    private BatteryInfoManager batteryInfo;
    private BatteryStatusReceiver statusReceiver;
    private NotificationManager notificationManager;
    private boolean lowPowerNotify;
    private boolean highTempNotify;
    private boolean fullChargeNotify;
    private LockScreenReceiver lockScreenReceiver;
    private boolean showLockScreen;
    private boolean tempUnit;
    /**
     * These three flags start true and are not read or written anywhere else in this class.
     */
    private boolean chargingNotifyEnabled = true;
    private boolean batteryNotifyEnabled = true;
    private boolean screenOnEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("BatteryCoreService", "onCreate: ");

        this.showNotify = SettingsStore.getBoolean(this.getApplicationContext(), "showNotify");
        this.lowPowerNotify = SettingsStore.getBoolean(this.getApplicationContext(), "lowPowerNotify");
        this.highTempNotify = SettingsStore.getBoolean(this.getApplicationContext(), "highTempNotify");
        // The stored key is spelled "fullChargNotify", so any code writing this setting must use
        // the same spelling.
        this.fullChargeNotify = SettingsStore.getBoolean(this.getApplicationContext(), "fullChargNotify");
        this.tempUnit = SettingsStore.getBoolean(this, "tempUnit");

        batteryInfo = BatteryInfoManager.getInstance(this.getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Besides the system battery broadcast, the same receiver listens for these app-specific
        // action strings, so a sender must match them exactly.
        filter.addAction("com.brinedor.battery.show.notifycation");
        filter.addAction("com.brinedor.battery.lowpower.prompt");
        filter.addAction("com.brinedor.battery.hightemp.prompt");
        filter.addAction("com.brinedor.battery.fullcharg.prompt");
        filter.addAction("com.brinedor.battery.temp.unit");
        filter.addAction("com.brinedor.battery.lockscreen");
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        statusReceiver = new BatteryStatusReceiver(this);
        // Registration is undone in onDestroy. Since ACTION_BATTERY_CHANGED is sticky, the
        // receiver also gets the current battery state right away.
        registerReceiver(statusReceiver, filter);
    }

    public void registerLockScreenReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Priority only affects ordered broadcasts; it places this receiver ahead of
        // lower-priority ones.
        filter.setPriority(999);
        // Made lazily and reused. onDestroy sets it back to null so the next registration after
        // destroy makes a new one.
        if (null == lockScreenReceiver) {
            lockScreenReceiver = new LockScreenReceiver();
        }
        registerReceiver(lockScreenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read on every start rather than cached from onCreate, so a change to the stored setting
        // takes effect on the next start command.
        showLockScreen = SettingsStore.getBoolean(this, "showLockScreen");

        // A sticky restart can deliver a null intent. In that case neither the receiver nor the
        // lock screen is set up.
        if (showLockScreen && null != intent) {
            boolean powerState = intent.getBooleanExtra("power_state", false);

            registerLockScreenReceiver();

            // Only an intent carrying power_state=true shows the lock screen; a missing extra
            // counts as false.
            if (powerState) {
                showLockScreenDelayed(this);
            }
        }

        // The base implementation picks the sticky return mode itself; START_STICKY is passed only
        // as the flags argument and does not choose the result.
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void showLockScreenDelayed(Context context) {
        // The Handler binds to the looper of the calling thread, which for onStartCommand is the
        // main thread. The starter runs there after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedLockScreenStarter(this, context), 1000L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // statusReceiver is not cleared afterwards, unlike lockScreenReceiver.
        if (null != statusReceiver) {
            unregisterReceiver(statusReceiver);
        }
        if (null != lockScreenReceiver) {
            unregisterReceiver(lockScreenReceiver);
            lockScreenReceiver = null;
        }
    }

    public static boolean isShowNotify(BatteryCoreService service) {
        return service.showNotify;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inline as an expression.
     */
    public static boolean setShowNotify(BatteryCoreService service, boolean showNotify) {
        service.showNotify = showNotify;
        return service.showNotify;
    }

    public static NotificationManager getNotificationManager(BatteryCoreService service) {
        return service.notificationManager;
    }


    public static boolean setTempUnit(BatteryCoreService service, boolean tempUnit) {
        service.tempUnit = tempUnit;
        return service.tempUnit;
    }

    public static boolean setLowPowerNotify(BatteryCoreService service, boolean lowPowerNotify) {
        service.lowPowerNotify = lowPowerNotify;
        return service.lowPowerNotify;
    }

    public static boolean setHighTempNotify(BatteryCoreService service, boolean highTempNotify) {
        service.highTempNotify = highTempNotify;
        return service.highTempNotify;
    }

    public static boolean setFullChargeNotify(BatteryCoreService service, boolean fullChargeNotify) {
        service.fullChargeNotify = fullChargeNotify;
        return service.fullChargeNotify;
    }


    public static boolean setShowLockScreen(BatteryCoreService service, boolean showLockScreen) {
        service.showLockScreen = showLockScreen;
        return service.showLockScreen;
    }
}
