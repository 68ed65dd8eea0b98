package com.calmedex.model.res;

/**
 * Share settings for WeChat.
 */
public class WechatShareInfo extends ShareInfo {
}
