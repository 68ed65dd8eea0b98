/*
 * Receives GCM push messages, logs them to Flurry and the debug log, and shows the message text as
 * a notification that opens ObroRaActivity. showNotification uses Notification.Builder on API 16
 * and up, and the older constructor with setLatestEventInfo below that. It then adds auto-cancel
 * and the default sound and posts the notification under id 0. Each push is also reported through
 * ActivityTracker.
 */
package com.obrora.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.StaticFlurryEvent;
import com.google.android.gms.gcm.GcmListenerService;
import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.ActivityTracker;
import unnamed.NotificationUtils;

public class FotoGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from,data);
        // Bundle.getString returns null when the push has no "message" key, and that null is
        // passed on as the notification text.
        String message = data.getString("message");

        FlurryAgent.logEvent("push_message_received");
        StaticFlurryEvent.logGCMEventWithKV("onlineGCM", "Push_Received");
        Log.d("GCMListenerService", "From: " + from);
        Log.d("GCMListenerService", "Message: " + message);

        showNotification(ObroRaApplication.appContext, message);
        ActivityTracker.trackPush(ObroRaApplication.appContext);
    }

    private static void showNotification(Context context, String alert) {
        try {
            Drawable d = context.getResources().getDrawable(R.drawable.icon);
            // The cast expects the icon resource to be a bitmap; anything else throws
            // ClassCastException, which is caught below, and then no notification is shown.
            BitmapDrawable bd = (BitmapDrawable) d;
            Bitmap icon = bd.getBitmap();

            long when = System.currentTimeMillis();
            String tickerText = alert;

            NotificationManager manager =
                    (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intentFirst = new Intent(context, ObroRaActivity.class);
            intentFirst.putExtra("onlineGCM", true);
            // Reuses a running ObroRaActivity and clears the activities above it. The
            // "onlineGCM" extra marks a launch from a push.
            intentFirst.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 and flags 0 mean a matching PendingIntent that already exists is
            // returned as it is, keeping its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intentFirst, 0);

            CharSequence from = context.getString(R.string.app_name);
            CharSequence message = alert;

            // Built per API level; auto-cancel and the default sound are added to either result
            // afterwards.
            Notification notification;
            if (Build.VERSION.SDK_INT >= 16)
            {
                notification = buildNotification(context, pendingIntent, from.toString(), message.toString(),R.drawable.icon,
                        icon);
                NotificationUtils.prepare(notification);
            }
            else{
                notification = new Notification(R.drawable.icon, tickerText,
                        when);
                notification.setLatestEventInfo(context, from, message,
                        pendingIntent);
            }
            // FLAG_AUTO_CANCEL
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // DEFAULT_SOUND
            notification.defaults |= Notification.DEFAULT_SOUND;

            // The fixed id 0 makes each new push replace the previous notification instead of
            // adding another.
            manager.notify(0, notification);
            NotificationUtils.onNotified(context);


        } catch (Exception e) {
            // Exceptions are reported to Crashlytics, and Errors are caught and dropped without
            // logging, so neither is rethrown from this method.
            Crashlytics.logException(e);
        } catch (Error r){

        }
    }

    /**
     * The Builder chain needs API 16, which is why these annotations are here; bigImage becomes
     * the large icon next to the small resource icon.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected static Notification buildNotification(Context context, PendingIntent contentIntent, String title, String text, int icon, Bitmap bigImage) {
        return new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setSmallIcon(icon)
                .setLargeIcon(bigImage)
                .build();
    }
}
