package com.calmedex.model.res;

/**
 * Share settings for Sina Weibo.
 */
public class SinaweiboShareInfo extends ShareInfo {
}
