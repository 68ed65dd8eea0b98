package com.calmedex.model.res;

/**
 * A resource of the app (template, mask, decoration): its id, where its files are and its icon.
 */
public class TResInfo {
	public int resId;
	public EResType resType = EResType.ASSET;
	/** Folder of the resource's files: under assets for ASSET, else a path on the device. */
	public String folderName;
	/** Icon file, relative to folderName. */
	public String icon;

	public void setResType(EResType type) {
		resType = type;
	}
}
