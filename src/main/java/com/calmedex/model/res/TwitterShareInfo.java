package com.calmedex.model.res;

/**
 * Share settings for Twitter.
 */
public class TwitterShareInfo extends ShareInfo {
}
