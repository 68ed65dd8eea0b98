/*
 * Stand-in for the Renren SDK (its API object): no Renren account exists here, so sign-in is refused and
 * nothing is published.
 */
package com.calmedex.weibo.other.renren;

import android.content.Context;

import com.calmedex.weibo.other.renren.exception.RenrenException;

import unnamed.RenrenPhotoParams;

public class Renren {
	/** Error code of a refused call: the user is not signed in. */
	public static final int ERROR_NOT_SIGNED_IN = 200;

	public Renren(String apiKey, String secret, String appId, Context context) {
	}

	public void init(Context context) {
	}

	/** An empty page: there is no sign-in page to show. */
	public String getAuthorizeUrl() {
		return "about:blank";
	}

	public String getRedirectUrl() {
		return "renren://authorized";
	}

	public String publishPhoto(RenrenPhotoParams params) throws RenrenException {
		throw new RenrenException(ERROR_NOT_SIGNED_IN, "not signed in");
	}
}
