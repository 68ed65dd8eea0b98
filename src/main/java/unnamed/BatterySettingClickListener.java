package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.brinedor.battery.LockScreenActivity;
import com.brinedor.battery.view.BatterySettingView;

/**
 * The settings panel's switch turns the charge lock screen on or off; the switch and the close
 * button both send the panel away.
 */
public class BatterySettingClickListener implements View.OnClickListener {
	final BatterySettingView view;

	public BatterySettingClickListener(BatterySettingView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CheckBox) {
			LockScreenActivity.setShowLockScreen(v.getContext(), ((CheckBox) v).isChecked());
		}
		if (BatterySettingView.getListener(view) != null) {
			BatterySettingView.getListener(view).slideOutBatterySettingView();
		}
	}
}
