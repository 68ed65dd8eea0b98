package com.calmedex.piprender.renderengine.filters;

/**
 * Blend modes of ExBlendFilter; the ordinal is the value of its "blendMode" uniform.
 */
public enum BlendMode {
	NORMAL,
	MULTIPLY,
	SCREEN,
	COLORDODGE
}
