/*
 * Every public method fixes a target package and funnels into share, so the install check, the
 * intent and the callback work the same way for each app. They differ only in how the image
 * arrives: a Uri as given, a file path turned into a file Uri, or a bitmap first written to a
 * file. share records the image's path in the ShareImageSource singleton before anything else, and
 * Moments, WeChat and Line pass no text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Shares an image to one app by a send intent aimed at that app's package, with the share tag as
 * its text; when the app is not installed it says so. The callback gets true when the app was
 * asked, false when it is missing.
 */
public class ShareManager {
	/**
	 * Used by both the Uri and the bitmap paths to Instagram.
	 */
	static final String INSTAGRAM = "com.instagram.android";

	/**
	 * setImagePath also clears any image bytes held for a one-off share, and the path changes even
	 * when the target app turns out to be missing.
	 */
	static void share(Activity activity, Uri uri, String packageName, String shareTag, ResultCallback callback) {
		ShareImageSource.getInstance().setImagePath(uri.getPath());
		boolean installed = AppManager.isAppInstalled(activity, packageName);
		if (installed) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.setPackage(packageName);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			if (shareTag != null) {
				intent.putExtra(Intent.EXTRA_TEXT, shareTag);
			}
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, R.string.share_app_not_installed, Toast.LENGTH_LONG).show();
		}
		// Runs after startActivity returns, so true means the app was asked, not that the share
		// finished; the boolean is boxed to fit onResult's Object parameter.
		callback.onResult(installed);
	}

	/** Saves the bitmap as a new photo and shares that file to Instagram. */
	public static void shareBitmapToInstagram(Activity activity, Bitmap bitmap, String tag, Object data,
			String shareTag, ResultCallback callback) {
		File file = BitmapFileSaver.saveToFile(bitmap);
		share(activity, Uri.fromFile(file), INSTAGRAM, shareTag, callback);
	}

	public static void shareToInstagram(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, INSTAGRAM, shareTag, callback);
	}

	public static void shareToFacebook(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.facebook.katana", shareTag, callback);
	}

	public static void shareToTwitter(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.twitter.android", shareTag, callback);
	}

	public static void shareToTumblr(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.tumblr", shareTag, callback);
	}

	public static void shareToSinaWeibo(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.sina.weibo", shareTag, callback);
	}

	public static void shareToQzone(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.qzone", shareTag, callback);
	}

	public static void shareToTencentWeibo(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.tencent.WBlog", shareTag, callback);
	}

	public static void shareToQq(Activity activity, Uri uri, String tag, Object data, String shareTag,
			ResultCallback callback) {
		share(activity, uri, "com.tencent.mobileqq", shareTag, callback);
	}

	public static void shareToMoments(Activity activity, String path, String tag, Object data, ResultCallback callback) {
		// Moments and WeChat target one package, so both reach the same app with the same intent.
		share(activity, Uri.fromFile(new File(path)), "com.tencent.mm", null, callback);
	}

	public static void shareToWechat(Activity activity, String path, String tag, Object data, ResultCallback callback) {
		share(activity, Uri.fromFile(new File(path)), "com.tencent.mm", null, callback);
	}

	public static void shareToLine(Activity activity, Uri uri, String tag, Object data, ResultCallback callback) {
		share(activity, uri, "jp.naver.line.android", null, callback);
	}
}
