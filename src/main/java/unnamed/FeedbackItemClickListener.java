package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obrora.activity.SettingActivity;

/**
 * The feedback list: the first item opens the feedback page, the second (where offered) turns the
 * charging screen on or off.
 */
public class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;

	public FeedbackItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			activity.OnRequsetBtnClicked(view);
		} else {
			LockScreenHelper.setLockScreenVisible(activity, !LockScreenHelper.isLockScreenShowing(activity));
			SettingActivity.refreshFeedbackItem(activity, position);
		}
	}
}
