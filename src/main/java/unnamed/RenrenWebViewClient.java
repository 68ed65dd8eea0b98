package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrora.activity.weibo.RenrenAuthroizeActivity;

/**
 * The Renren sign-in page's client: shows progress while a page loads and hands the redirect
 * address to the authorizer instead of loading it.
 */
public class RenrenWebViewClient extends WebViewClient {
	final RenrenAuthroizeActivity activity;

	/** The sign-in screen passes null as its second argument; nothing is read from it. */
	public RenrenWebViewClient(RenrenAuthroizeActivity activity, Object unused) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return RenrenAuthroizeActivity.getAuthorizer(activity).authorize(url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ProgressDialog dialog = RenrenAuthroizeActivity.getProgressDialog(activity);
		if (dialog != null && !RenrenAuthroizeActivity.isFinished(activity) && !activity.isFinishing()) {
			dialog.show();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ProgressDialog dialog = RenrenAuthroizeActivity.getProgressDialog(activity);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
