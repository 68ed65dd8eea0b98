package com.obrora.common;

/**
 * Kinds of compose a photo picker works for; sent by ordinal as "lib_collageType".
 */
public enum CollageType {
	COLLAGE_MAGZINE,
}
