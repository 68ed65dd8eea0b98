/*
 * Checks only the boolean "sharesucceed" extra of each broadcast it receives; a missing extra
 * reads as false, so any other broadcast, or a failed share, shows nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obrora.activity.wxapi.WXEntryActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Hears that a share to WeChat succeeded ("sharesucceed") and says so.
 */
public class ShareResultReceiver extends BroadcastReceiver {
	final WXEntryActivity activity;

	public ShareResultReceiver(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getBooleanExtra("sharesucceed", false)) {
			// The toast uses the activity's application context rather than the receiver's context
			// argument.
			Toast.makeText(activity.getApplicationContext(), R.string.wechat_share_succeed, Toast.LENGTH_SHORT).show();
		}
	}
}
