package com.valberex.lib;

/** Whether a picked bubble is added as a new one or replaces the style of the selected one. */
public enum BUBBLE_TAG {
	BUBBLE_TAG_ADD, BUBBLE_TAG_EDIT
}
