package com.calmedex.model.res;

/**
 * Share settings for Instagram.
 */
public class InstagramShareInfo extends ShareInfo {
}
