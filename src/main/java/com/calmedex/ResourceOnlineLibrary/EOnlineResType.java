package com.calmedex.ResourceOnlineLibrary;

/**
 * Kinds of downloaded resources that FileManager keeps: magazine templates (their masks) and the
 * comic mask grains.
 */
public enum EOnlineResType {
	MAG_MASK_INFO,
	MAG_COMIC_MASKGRAIN
}
