package com.valberex.lib;

/** Kinds of bubbles: full speech bubbles, cut-off bubbles and text stickers. */
public enum BUBBLE_TYPE {
	BUBBLE_FULL, BUBBLE_CUTOFF, BUBBLE_STICKER_TEXT
}
