/*
 * Stand-in for the WeChat SDK (its callback type): WeChat sign-in and sharing can't be had here; nothing calls
 * back from WeChat, so no request or response is ever delivered.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
