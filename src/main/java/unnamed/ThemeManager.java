package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalmetro.activity.model.enums.THEME_TYPE;
import com.obrora.application.ObroRaApplication;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The theme panels of each theme, as the tile list shows them, and their pattern bitmaps.
 */
public class ThemeManager {
	private static ThemeManager instance;

	public static ThemeManager getInstance() {
		if (instance == null)
			instance = new ThemeManager();
		return instance;
	}

	/**
	 * The panels of a theme; the default theme offers the panels of every theme, in the order of
	 * the tile list's tabs, each keeping its own theme; no theme has one entry without a panel.
	 */
	public List<ResultItem> getItemsByType(THEME_TYPE type) {
		List<ResultItem> items = new ArrayList<ResultItem>();
		switch (type) {
		case THEME_MOOD_TYPE:
			add(items, type, R.drawable.menu_snapshots_gr, "MoodInfoView", 1, 2, 5, 6, 7, 8, 9);
			break;
		case THEME_WEATHER_TYPE:
			add(items, type, R.drawable.menu_weather_gr, "WeatherInfoView", 1, 2, 4, 5, 6, 7, 8, 9, 10);
			break;
		case THEME_FOOD_TYPE:
			add(items, type, R.drawable.menu_food_gr, "FoodInfoView", 1, 2, 3, 4, 5, 6, 7, 8, 10, 11);
			break;
		case THEME_TRAVEL_TYPE:
			items.add(new ResultItem(type, "TravelView0", R.drawable.menu_travel_gr));
			add(items, type, R.drawable.menu_travel_gr, "TravelInfoView", 1, 2, 8, 9, 10, 12, 14, 15, 16, 17);
			break;
		case THEME_CHECKIN_TYPE:
			add(items, type, R.drawable.menu_checkin_gr, "PlaceInfoView", 1, 3, 9, 10, 12, 13);
			break;
		case THEME_DEFAULT_TYPE:
			for (THEME_TYPE theme : new THEME_TYPE[] { THEME_TYPE.THEME_MOOD_TYPE, THEME_TYPE.THEME_FOOD_TYPE,
					THEME_TYPE.THEME_TRAVEL_TYPE, THEME_TYPE.THEME_WEATHER_TYPE, THEME_TYPE.THEME_CHECKIN_TYPE })
				items.addAll(getItemsByType(theme));
			break;
		default:
			items.add(new ResultItem(type, "", R.drawable.menu_default_gr));
			break;
		}
		return items;
	}

	private static void add(List<ResultItem> items, THEME_TYPE type, int icon, String name, int... numbers) {
		for (int n : numbers)
			items.add(new ResultItem(type, name + n, icon));
	}

	/** A drawable of the app by its name, or null when there is none. */
	public static Bitmap getBitmapByName(String name) {
		Context context = ObroRaApplication.appContext;
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
	}
}
