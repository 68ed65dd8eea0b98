package com.jalmetro.activity.model.data;

import com.jalmetro.activity.model.enums.THEME_TYPE;

/**
 * State of one collage: its theme, and the shared scale of the compose frame against a 320 wide
 * design.
 */
public class CollageInfo {
	public static float scale = 1.0f;
	public THEME_TYPE themeType;
}
