package unnamed;

import android.net.Uri;

import com.calmedex.weibo.other.renren.Renren;

/**
 * Reads the page that Renren's sign-in ends on (the redirect address): its "access_token", or else
 * its "error", goes to the listener.
 */
public class RenrenAuthorizer {
	final Renren renren;
	final RenrenAuthListener listener;
	final String redirectUrl;

	RenrenAuthorizer(Renren renren, RenrenAuthListener listener, String redirectUrl) {
		this.renren = renren;
		this.listener = listener;
		this.redirectUrl = redirectUrl;
	}

	/** False when url is not the redirect address, so the page is left to load. */
	public boolean authorize(String url) {
		if (url == null || !url.startsWith(redirectUrl)) {
			return false;
		}
		// The token comes in the fragment; the same key=value form is read as a query.
		Uri uri = Uri.parse(url.replace('#', '?'));
		String token = uri.getQueryParameter("access_token");
		if (token != null) {
			listener.onComplete(token);
		} else {
			listener.onError(uri.getQueryParameter("error"));
		}
		return true;
	}
}
