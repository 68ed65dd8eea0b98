/*
 * Handles the rating prompt's rate button: it stores the flag marking the prompt as answered,
 * closes the dialog, then asks the system to open the app's store listing by package name.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import com.obrora.activity.PhotoShareActivity;

/**
 * The rating prompt's "rate" button: opens the app's store page and never asks again.
 */
public class RatingDialogNegativeListener implements DialogInterface.OnClickListener {
	final PhotoShareActivity activity;

	public RatingDialogNegativeListener(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The flag is written before the store is opened, so it is kept even when no store app
		// exists.
		SharedPrefsHelper.putBoolean(activity, "hasRateInSaveShareView", true);
		PhotoShareActivity.callDismissRatingDialog(activity);
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			// With no app able to handle market: links, startActivity throws, and a short toast is
			// shown instead.
			Toast.makeText(activity, R.string.share_app_not_installed, Toast.LENGTH_SHORT).show();
		}
	}
}
