package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Told when a promotion dialog that the share screen opened is closed; nothing follows it.
 */
public class SaveCallback implements ButtonEventListener {
	final PhotoShareActivity activity;

	public SaveCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClicked(int which) {
	}
}
