package unnamed;

import com.obrora.activity.ObroRaActivity;

/**
 * Brings the main screen's pager back to its first page.
 */
public class FirstPageRunnable implements Runnable {
	final ObroRaActivity activity;

	public FirstPageRunnable(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.onItemClicked(null, "prev_page");
	}
}
