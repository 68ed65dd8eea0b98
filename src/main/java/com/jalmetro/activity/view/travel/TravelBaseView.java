package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.jalmetro.activity.view.BaseView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TravelResizeTask;

/**
 * Base for the travel panels. Each subclass inflates its layout and fills v1 (square), v2 (tall),
 * v3 (wide) and the original size from it; TravelResizeTask fits them to the frame.
 */
public class TravelBaseView extends BaseView {
	public String TAG = "TravelBaseView";
	public FrameLayout v1, v2, v3;
	public int oriwidth = 1;
	public int oriheight = 1;
	public boolean isResized = false;
	public String lastGridCode = "";

	public TravelBaseView(Context context) {
		super(context);
	}

	@Override
	public void setFrame(RectF frame, boolean animated) {
		super.setFrame(frame, animated);
		new Handler().postDelayed(new TravelResizeTask(this, frame), 0);
	}

	/** materials/travel/<name>.png from the assets, or null. */
	public Bitmap getTravelIconByName(String name) {
		return loadAsset(getContext(), "materials/travel/", name);
	}

	/** The flag of a country code ("FR"): materials/flags/<code>.png from the assets, or null. */
	public Bitmap getFlagIconByName(String countryCode) {
		return loadAsset(getContext(), "materials/flags/", countryCode);
	}

	/** folder + name + ".png" from the assets; null for an empty name or a missing file. */
	public static Bitmap loadAsset(Context context, String folder, String name) {
		if (name == null || name.length() == 0) {
			return null;
		}
		try {
			InputStream in = context.getAssets().open(folder + name + ".png");
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w("TravelBaseView", "no asset " + folder + name, e);
			return null;
		}
	}
}
