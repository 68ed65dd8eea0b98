/*
 * Each call builds a new pass and compiles its program, so the caller owns the result and releases
 * it when done.
 */
package com.calmedex.piprender.renderengine.filters;

import android.content.Context;

import java.util.HashMap;

import unnamed.DesaturationFilter;
import unnamed.ErodeFilter;
import unnamed.ExBlendFilter;
import unnamed.InvertFilter;
import unnamed.SharpnessFilter;
import unnamed.SimpleFilter;
import unnamed.SketchFilter;
import unnamed.ThermalVisionFilter;

/**
 * Makes the render passes by type, each initialised with its settings (on the GL thread).
 */
public class ImageFilterFactory {
	public enum TYPE {
		SIMPLE,
		DESATURATION,
		INVERT,
		ERODE,
		EXBLEND,
		SKETCH,
		SHARPNESS,
		THERMALVISION
	}

	public static BaseImageFilter createFilter(Context context, TYPE type, HashMap<String, Object> args) {
		BaseImageFilter filter;
		// A null type makes this switch throw a NullPointerException, which is why callers first
		// skip the "manage" entry, whose type is null.
		switch (type) {
			case DESATURATION:
				filter = new DesaturationFilter();
				break;
			case INVERT:
				filter = new InvertFilter();
				break;
			case ERODE:
				filter = new ErodeFilter();
				break;
			case EXBLEND:
				filter = new ExBlendFilter();
				break;
			case SKETCH:
				filter = new SketchFilter();
				break;
			case SHARPNESS:
				filter = new SharpnessFilter();
				break;
			case THERMALVISION:
				filter = new ThermalVisionFilter();
				break;
			// SIMPLE and any type without its own case end up here, so a new TYPE constant with no
			// case quietly gives the plain pass.
			default:
				filter = new SimpleFilter();
				break;
		}
		// args is passed on unchanged and may be null.
		filter.init(context, args);
		return filter;
	}
}
