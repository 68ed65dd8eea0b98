/*
 * Stand-in for the WeChat SDK (WeChat's answer to a share): WeChat sign-in and sharing can't be had here; nothing calls
 * back from WeChat, so no request or response is ever delivered.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
}
