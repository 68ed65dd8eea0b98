package unnamed;

import android.graphics.Color;

import com.jalmetro.activity.model.enums.THEME_TYPE;

/**
 * The theme panel a collage starts with for its theme, and the background of the theme panels
 * (a colour Integer or a pattern name).
 */
public class TileModelManager {
	private static TileModelManager instance;
	public Object tileColor;

	public static TileModelManager getInstance() {
		if (instance == null)
			instance = new TileModelManager();
		return instance;
	}

	/** The first panel of the theme. */
	public ResultItem getTileModel(THEME_TYPE type) {
		return ThemeManager.getInstance().getItemsByType(type).get(0);
	}

	public Object getDefaultTileColor() {
		return Color.WHITE;
	}
}
