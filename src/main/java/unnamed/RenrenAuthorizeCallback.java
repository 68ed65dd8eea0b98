/*
 * Receives the outcome of the Renren sign-in for its screen; in both cases it marks the screen
 * finished and closes it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.obrora.activity.weibo.RenrenAuthroizeActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Ends the Renren sign-in screen: a token is kept as the signed-in state that the photo upload
 * reads; an error is shown.
 */
public class RenrenAuthorizeCallback implements RenrenAuthListener {
	final RenrenAuthroizeActivity activity;

	public RenrenAuthorizeCallback(RenrenAuthroizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String accessToken) {
		// Status 1 and the token go into the shared setting file in one commit, written
		// synchronously before the screen closes.
		SharedPreferences.Editor editor = activity.getSharedPreferences("com.calmedex.android.CalmedexSetting", 0).edit();
		editor.putInt("com.calmedex.android.weibo.renren_status", 1);
		editor.putString("com.calmedex.android.weibo.renren_token", accessToken);
		editor.commit();
		// Set before finish so that RenrenWebViewClient no longer shows its progress dialog for
		// pages that are still loading.
		RenrenAuthroizeActivity.setFinished(activity, true);
		activity.finish();
	}

	@Override
	public void onError(String error) {
		Toast.makeText(activity, RenrenAuthroizeActivity.getAppResources(activity).getString(R.string.renren_auth_failed),
				Toast.LENGTH_LONG).show();
		RenrenAuthroizeActivity.setFinished(activity, true);
		activity.finish();
	}
}
