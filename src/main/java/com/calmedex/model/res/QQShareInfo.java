package com.calmedex.model.res;

/**
 * Share settings for QQ.
 */
public class QQShareInfo extends ShareInfo {
}
