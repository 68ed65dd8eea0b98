// Stand-in for the WeChat SDK's API handle: no WeChat here, so registration fails.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);
}
