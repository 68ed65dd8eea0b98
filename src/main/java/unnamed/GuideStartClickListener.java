package unnamed;

import android.view.View;

import com.obrora.activity.guide.GuideViewAcitivity;

/**
 * The guide's start button, also run four seconds after the guide opens: goes on to the main
 * screen.
 */
public class GuideStartClickListener implements View.OnClickListener, Runnable {
	final GuideViewAcitivity activity;

	public GuideStartClickListener(GuideViewAcitivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.gotoMainActivity();
	}

	public void run() {
		activity.gotoMainActivity();
	}
}
