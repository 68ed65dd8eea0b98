package com.calmedex.imagelib.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;
import com.obrora.application.ObroRaApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.PreferenceUtils;

/**
 * The filters and their catalogs ("default-filter", "comic-filter" and their "-all-" forms). A
 * catalog lists the shown filters in the user's order, then the hidden ones, then the "manage"
 * entry; the "-all-" catalogs list every filter in the built-in order. The order is kept in the
 * preference file "filter_order", the hidden flag under each filter's name (PreferenceUtils).
 */
public class TImageFilterManager {
	private final Map<String, TImageFilterInfo> filters = new LinkedHashMap<String, TImageFilterInfo>();
	private String manageName;

	private Context context() {
		return ObroRaApplication.appContext;
	}

	private void load() {
		if (manageName != null) {
			return;
		}
		manageName = context().getString(R.string.manage);
		add("Original", R.drawable.filter_original, ImageFilterFactory.TYPE.SIMPLE);
		add("Sketch", R.drawable.filter_sketch, ImageFilterFactory.TYPE.SKETCH);
		add("Mono", R.drawable.filter_mono, ImageFilterFactory.TYPE.DESATURATION);
		add("Invert", R.drawable.filter_invert, ImageFilterFactory.TYPE.INVERT);
		add("Sharpen", R.drawable.filter_sharpen, ImageFilterFactory.TYPE.SHARPNESS);
		add("Thermal", R.drawable.filter_thermal, ImageFilterFactory.TYPE.THERMALVISION);
		add(manageName, R.drawable.filter_manage, null);
	}

	private void add(String name, int icon, ImageFilterFactory.TYPE type) {
		filters.put(name, new TImageFilterInfo(name, icon, type));
	}

	private SharedPreferences orderPrefs() {
		return context().getSharedPreferences("filter_order", Context.MODE_PRIVATE);
	}

	public List<String> filterNamesByCatalogeName(String catalog) {
		load();
		List<String> names = new ArrayList<String>();
		String saved = catalog.contains("-all-") ? null : orderPrefs().getString(catalog, null);
		if (saved != null) {
			for (String name : TextUtils.split(saved, "\n")) {
				if (filters.containsKey(name) && !name.equals(manageName)) {
					names.add(name);
				}
			}
		}
		for (String name : filters.keySet()) {
			if (!names.contains(name) && !name.equals(manageName)) {
				names.add(name);
			}
		}
		names.add(manageName);
		return names;
	}

	/** The filter of that name, with its hidden flag as last saved; null for an unknown name. */
	public TImageFilterInfo getFilterByName(String name) {
		load();
		TImageFilterInfo info = filters.get(name);
		if (info != null) {
			info.isHide = PreferenceUtils.getBoolean(context(), name, false);
		}
		return info;
	}

	/** Saves the order of the catalog's shown filters; the others follow them. */
	public void updateFilterByList(List<String> shownNames, String catalog) {
		orderPrefs().edit().putString(catalog, TextUtils.join("\n", shownNames)).commit();
	}
}
