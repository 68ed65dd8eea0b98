package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.PhotoShareActivity;

/**
 * The rating prompt's "later" button: remembers when it was shown, so it waits a week.
 */
public class RatingDialogPositiveListener implements DialogInterface.OnClickListener {
	final PhotoShareActivity activity;

	public RatingDialogPositiveListener(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPrefsHelper.putLong(activity, "showfivestaralerttime", System.currentTimeMillis());
		PhotoShareActivity.callDismissRatingDialog(activity);
	}
}
