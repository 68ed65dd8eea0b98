package com.calmedex.model.res;

/**
 * Share settings for Facebook.
 */
public class FacebookShareInfo extends ShareInfo {
}
