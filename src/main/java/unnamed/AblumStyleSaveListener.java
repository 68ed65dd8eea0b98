/*
 * Opens the my-albums screen above the style list, which stays open underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obrora.ablum.activity.TAblumStyleActivity;
import com.obrora.ablum.activity.TMyAblumListActivity;

/**
 * The style list's right button: opens my albums.
 */
public class AblumStyleSaveListener implements View.OnClickListener {
	final TAblumStyleActivity activity;

	public AblumStyleSaveListener(TAblumStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started from the activity's own context with no extras or flags, so the new screen joins
		// the current task.
		activity.startActivity(new Intent(activity, TMyAblumListActivity.class));
	}
}
