package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.obrora.activity.SettingActivity;

/**
 * The update list: the first item opens the app's store page to look for an update, the second
 * the app's Facebook page.
 */
public class UpdateItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;

	public UpdateItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String uri = position == 0 ? "market://details?id=" + activity.getPackageName()
				: "https://www.facebook.com/";
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		SettingActivity.refreshUpdateItem(activity, position);
	}
}
