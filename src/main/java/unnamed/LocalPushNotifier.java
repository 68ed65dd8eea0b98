/*
 * Builds one notification per call, with a tap intent wrapped in an immutable PendingIntent. On
 * API 26 and up, a default-importance channel named after the app is created before the builder is
 * made.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obrora.activity.ObroRaActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Shows a local push as a notification under its tag; a tap opens its address, or the main screen
 * when it has none.
 */
public class LocalPushNotifier {
	private static final String CHANNEL = "localpush";
	private final Context context;

	public LocalPushNotifier(Context context) {
		this.context = context;
	}

	public void show(String title, String message, String url, String tag) {
		Intent intent = url != null && url.length() > 0 ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
				: new Intent(context, ObroRaActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With request code 0, a push whose intent matches an earlier one under
		// Intent.filterEquals reuses that PendingIntent, and FLAG_UPDATE_CURRENT replaces its
		// extras with the new ones.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		Notification notification = builder.setSmallIcon(R.drawable.icon).setContentTitle(title).setContentText(message)
				.setContentIntent(pendingIntent).setAutoCancel(true).build();
		// The id is always 1, so only the tag tells notifications apart: a push with a tag already
		// shown replaces that notification, and a new tag adds another.
		manager.notify(tag, 1, notification);
	}
}
