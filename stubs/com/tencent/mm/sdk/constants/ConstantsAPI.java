/*
 * Stand-in for the WeChat SDK (its command types): WeChat sign-in and sharing can't be had here; nothing calls
 * back from WeChat, so no request or response is ever delivered.
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
	int COMMAND_GETMESSAGE_FROM_WX = 3;
	int COMMAND_SHOWMESSAGE_FROM_WX = 4;
}
