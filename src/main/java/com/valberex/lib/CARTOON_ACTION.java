package com.valberex.lib;

/** The four panels of the cartoon action bar. */
public enum CARTOON_ACTION {
	CARTOON_ACTION_BUBBLE, CARTOON_ACTION_STICKER, CARTOON_ACTION_FILTER, CARTOON_ACTION_GRAIN
}
