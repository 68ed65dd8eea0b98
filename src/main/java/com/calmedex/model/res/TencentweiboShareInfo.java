package com.calmedex.model.res;

/**
 * Share settings for Tencent Weibo.
 */
public class TencentweiboShareInfo extends ShareInfo {
}
