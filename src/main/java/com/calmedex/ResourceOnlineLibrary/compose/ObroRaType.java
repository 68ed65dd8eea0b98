package com.calmedex.ResourceOnlineLibrary.compose;

/**
 * Size kinds of templates in the library: all, portrait (320x480), square (320x320), landscape
 * (320x214) and long link strips (320x960).
 */
public enum ObroRaType {
	ALL_SIZE_TYPE,
	RECT_LIB_SIZE_TYPE,
	SQ_LIB_SIZE_TYPE,
	LANDSCAPE_LIB_SIZE_TYPE,
	LINK_LIB_SIZE_TYPE
}
