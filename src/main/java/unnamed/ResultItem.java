package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalmetro.activity.model.enums.THEME_TYPE;
import com.obrora.application.ObroRaApplication;

/**
 * One theme panel that the tile list offers: its theme, the panel class name that
 * InfoViewFactory builds ("" for no panel) and its icon.
 */
public class ResultItem {
	public THEME_TYPE themeType;
	public String xibName;
	public int iconRes;

	public ResultItem(THEME_TYPE themeType, String xibName, int iconRes) {
		this.themeType = themeType;
		this.xibName = xibName;
		this.iconRes = iconRes;
	}

	public Bitmap loadIcon(int resId) {
		return BitmapFactory.decodeResource(ObroRaApplication.appContext.getResources(), resId);
	}
}
