package com.valberex.lib;

/** Actions of the toolbar shown for the selected bubble. */
public enum BUBBLE_ACTION {
	BUBBLE_TEXT_EDIT, BUBBLE_ZOOM, BUBBLE_FLIP_HORIZOL, BUBBLE_FLIP_VERTICAL, BUBBLE_BULLE_STYLE_EDIT, BUBBLE_TEXT_STYLE_EDIT, BUBBLE_DELETE
}
