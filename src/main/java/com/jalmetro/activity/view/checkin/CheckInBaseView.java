package com.jalmetro.activity.view.checkin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.FrameLayout;

import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.travel.TravelBaseView;

import unnamed.CheckInLayoutTask;

/**
 * Base for the check-in panels. Each subclass inflates its layout and fills v1 (square), v2
 * (tall), v3 (wide) and the original size from it; CheckInLayoutTask fits them to the frame.
 */
public class CheckInBaseView extends BaseView {
	public String TAG = "CheckInBaseView";
	public FrameLayout v1, v2, v3;
	public int oriwidth = 1;
	public int oriheight = 1;
	public boolean isResized = false;
	public String lastGridCode = "";

	public CheckInBaseView(Context context) {
		super(context);
	}

	@Override
	public void setFrame(RectF frame, boolean animated) {
		super.setFrame(frame, animated);
		new Handler().postDelayed(new CheckInLayoutTask(this, frame), 0);
	}

	/** materials/checkin/<name>.png from the assets, or null. */
	public Bitmap getCheckInIconByName(String name) {
		return TravelBaseView.loadAsset(getContext(), "materials/checkin/", name);
	}
}
