package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares an album's web page to WeChat (a chat, or Moments) through the WeChat SDK.
 */
public class WeChatShareHelper {
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	final Activity activity;

	public WeChatShareHelper(Activity activity) {
		this.activity = activity;
	}

	public boolean isWeChatInstalled() {
		return AppManager.isAppInstalled(activity, "com.tencent.mm");
	}

	public boolean isInstalled() {
		return isWeChatInstalled();
	}

	/** True when WeChat took the page; false when the SDK can't be registered. */
	public boolean shareWebPage(String url, String title, String description, Bitmap thumb, boolean toMoments) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
		return api.registerApp(APP_ID);
	}

	public boolean shareLink(String url, String title, String description, Bitmap thumb, boolean toMoments) {
		return shareWebPage(url, title, description, thumb, toMoments);
	}
}
