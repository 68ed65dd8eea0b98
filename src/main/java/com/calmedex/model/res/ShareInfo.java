package com.calmedex.model.res;

/**
 * What the server says about sharing to one platform: the tag to add to the shared post, a link
 * back, the texts of its prompt, and until when it holds (expiredTime in seconds; 0 = always).
 */
public class ShareInfo {
	public String shareTag;
	public String backUrl;
	public String alertText;
	public String okText;
	public String cancelText;
	public long expiredTime;
	public long backUrlID;

	public boolean checkIfExpired() {
		return expiredTime > 0 && expiredTime * 1000L < System.currentTimeMillis();
	}
}
