// Stand-in for the lock screen's ad slot (an ad service): shows no ad and reports no load.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class LockScreenAdManager {
	public static void showAd(Context context, FrameLayout container) {
		container.setVisibility(View.GONE);
	}

	public static void setActive(boolean active) {
	}
}
