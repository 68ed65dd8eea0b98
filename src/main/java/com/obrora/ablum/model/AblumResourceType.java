package com.obrora.ablum.model;

/**
 * Where an album style's files are: bundled in the assets, or downloaded into the album cache.
 */
public enum AblumResourceType {
	ASSET, NETWORK
}
