package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrora.activity.PhotoShareActivity;

/**
 * The banner button under the share buttons: opens the page it advertises.
 */
public class ShareButtonListener implements View.OnClickListener {
	final PhotoShareActivity activity;

	public ShareButtonListener(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppManager.shareButtonInfo != null && AppManager.shareButtonInfo.url != null) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppManager.shareButtonInfo.url)));
		}
	}
}
