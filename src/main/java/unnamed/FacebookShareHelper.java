package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares an album's web page link to the Facebook app.
 */
public class FacebookShareHelper {
	final Activity activity;

	private FacebookShareHelper(Activity activity) {
		this.activity = activity;
	}

	public static FacebookShareHelper getInstance(Activity activity, Bundle savedState) {
		return new FacebookShareHelper(activity);
	}

	public static FacebookShareHelper newInstance(Activity activity, Bundle savedState) {
		return getInstance(activity, savedState);
	}

	/** Sends link with its caption to the Facebook app; the picture address is not sent. */
	public void shareLink(String link, String name, String caption, String description, String message,
			String place, String pictureUrl) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, caption);
		intent.putExtra(Intent.EXTRA_TEXT, description + link);
		intent.setPackage("com.facebook.katana");
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void share(String link, String name, String caption, String description, String message,
			String place, String pictureUrl) {
		shareLink(link, name, caption, description, message, place, pictureUrl);
	}
}
