package com.calmedex.model.res;

/**
 * Share settings for Tumblr.
 */
public class TumblrShareInfo extends ShareInfo {
}
