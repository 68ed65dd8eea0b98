package unnamed;

import android.content.Context;

/**
 * Density conversion of the magazine's text views: dip to whole pixels, rounded.
 */
public class DisplayUtil {
	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
