package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obrora.activity.SettingActivity;

/**
 * The "photo picker" item: offers to restore the picker's defaults.
 */
public class PickPhotoItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;

	public PickPhotoItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onPickPhotoSettingClicked(view);
	}
}
