package com.calmedex.model.res;

/**
 * Share settings for WeChat Moments.
 */
public class WXMomentsShareInfo extends ShareInfo {
}
