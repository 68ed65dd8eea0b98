package com.calmedex.imagelib.filter;

import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;

/**
 * One filter of the filter bar: its name, icon, the render pass that draws it (null for the
 * "manage" entry) and whether the user hid it.
 */
public class TImageFilterInfo {
	public String filterName;
	public int iconUrl;
	public ImageFilterFactory.TYPE filterType;
	public boolean isHide;

	public TImageFilterInfo(String name, int icon, ImageFilterFactory.TYPE type) {
		filterName = name;
		iconUrl = icon;
		filterType = type;
	}
}
