package com.jalmetro.activity.model.enums;

/**
 * Which way the random layout list steps: forward, back, or stay on the current layout.
 */
public enum RANDOM_DIRECTION {
	RANDOM_FORWARD,
	RANDOM_BACK,
	RANDOM_NO
}
