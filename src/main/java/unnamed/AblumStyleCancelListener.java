package unnamed;

import android.view.View;

import com.obrora.ablum.activity.TAblumStyleActivity;

/**
 * The style list's back button: closes the list.
 */
public class AblumStyleCancelListener implements View.OnClickListener {
	final TAblumStyleActivity activity;

	public AblumStyleCancelListener(TAblumStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
