package com.brinedor.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brinedor.battery.LockScreenActivity;
import com.brinedor.fotochargelock.R;

import unnamed.BatterySettingClickListener;
import unnamed.BatterySettingListener;

/**
 * The lock screen's settings panel: a switch for the charge lock screen and a close button.
 */
public class BatterySettingView extends LinearLayout {
	private BatterySettingListener listener;

	public BatterySettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.battery_setting_view, this);
		CheckBox lockSwitch = (CheckBox) findViewById(R.id.cb_charge_lock);
		lockSwitch.setChecked(LockScreenActivity.isShowLockScreen(context));
		lockSwitch.setOnClickListener(new BatterySettingClickListener(this));
		findViewById(R.id.btn_setting_close).setOnClickListener(new BatterySettingClickListener(this));
	}

	/** The panel's background: the blurred wallpaper, or the drawable resId when there is none. */
	public void setBgImageBitmap(Bitmap bitmap, int resId) {
		if (bitmap != null) {
			setBackground(new BitmapDrawable(getResources(), bitmap));
		} else {
			setBackgroundResource(resId);
		}
	}

	public void setLisener(BatterySettingListener listener) {
		this.listener = listener;
	}

	public static BatterySettingListener getListener(BatterySettingView view) {
		return view.listener;
	}
}
