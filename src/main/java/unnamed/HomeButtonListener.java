package unnamed;

import android.view.View;

import com.obrora.activity.PhotoShareActivity;

/**
 * The share screen's home button: back to the main screen.
 */
public class HomeButtonListener implements View.OnClickListener {
	final PhotoShareActivity activity;

	public HomeButtonListener(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nextBtnClicked(v);
	}
}
