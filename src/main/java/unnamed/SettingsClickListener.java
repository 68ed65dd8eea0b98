package unnamed;

import android.view.View;

import com.brinedor.battery.LockScreenActivity;

/**
 * The lock screen's settings button shows the settings panel.
 */
public class SettingsClickListener implements View.OnClickListener {
	final LockScreenActivity activity;

	public SettingsClickListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LockScreenActivity.getBatterySettingView(activity).setVisibility(View.VISIBLE);
	}
}
