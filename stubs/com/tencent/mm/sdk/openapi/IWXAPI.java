// Stand-in for the WeChat SDK's API handle: no WeChat here, so registration fails.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** No intent here comes from WeChat: nothing is handed on (false). */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
