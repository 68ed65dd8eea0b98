package com.jalmetro.activity.model.enums;

/**
 * Shape of a collage cell: a small or big square, a tall rectangle or a wide (landscape) one.
 */
public enum GRID_LAYOUT_TYPE {
	GRID_LAYOUT_SQUARE,
	GRID_LAYOUT_BIGSQUARE,
	GRID_LAYOUT_RECT,
	GRID_LAYOUT_LANDSCAPE
}
