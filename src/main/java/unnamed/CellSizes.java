package unnamed;

import android.content.Context;

/** Sizes of the three-slot rows of the bubble and mask grain lists. */
public class CellSizes {
	public static int getSpacing() {
		return 8;
	}

	/** Three square cells with four spacings fill the screen width. */
	public static int getCellSize(Context context) {
		return (context.getResources().getDisplayMetrics().widthPixels - 4 * getSpacing()) / 3;
	}
}
