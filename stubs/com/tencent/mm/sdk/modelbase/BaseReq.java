/*
 * Stand-in for the WeChat SDK (a request from WeChat): WeChat sign-in and sharing can't be had here; nothing calls
 * back from WeChat, so no request or response is ever delivered.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public abstract int getType();
}
