package unnamed;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Finds the address of a position through the geocoding service, in the background, and passes
 * it to the callback when one was found.
 */
public class ReverseGeocoder implements Callable<LocationInfo>, ResultCallback {
	private static final String GEOCODE_URL =
			"https://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f&language=%s";
	final Activity activity;
	final GeocodeCallback callback;
	/**
	 * Starts as empty params, so the language falls back to GeocodeLanguage until setParams
	 * supplies one.
	 */
	private GeocodeParams params = new GeocodeParams();
	private double latitude;
	private double longitude;

	public ReverseGeocoder(Activity activity, GeocodeCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void setParams(GeocodeParams params) {
		this.params = params;
	}

	public void search(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		new BackgroundCall(this, this).execute();
	}

	@Override
	public LocationInfo call() throws Exception {
		String language = params.language == null ? GeocodeLanguage.getLanguage() : params.language;
		// Locale.US keeps a decimal point in %f, for example 31.200000,121.500000, rather than
		// commas in a comma-decimal locale, which would break the latlng pair.
		String url = String.format(Locale.US, GEOCODE_URL, latitude, longitude, language);
		JSONArray results = new JSONObject(WeatherManager.readText(ServerSettings.rebase(url)))
				.getJSONArray("results");
		// An empty results array yields null, which onResult drops, so the callback is not called.
		return results.length() == 0 ? null : parse(results.getJSONObject(0), latitude, longitude);
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			callback.onLocation((LocationInfo) result);
		}
	}

	/** One result: its first address part names the place, its formatted address details it. */
	static LocationInfo parse(JSONObject result, double latitude, double longitude) throws Exception {
		LocationInfo info = new LocationInfo();
		info.latitude = latitude;
		info.longitude = longitude;
		info.placeDetail = result.getString("formatted_address");
		JSONArray parts = result.getJSONArray("address_components");
		for (int i = 0; i < parts.length(); i++) {
			JSONObject part = parts.getJSONObject(i);
			// The types array is matched as its JSON text, so quoted names give exact matches on
			// whole type names.
			String types = part.getJSONArray("types").toString();
			String name = part.getString("long_name");
			if (i == 0) {
				info.placeName = name;
			}
			// Quoting only the opening side also matches sublocality_level_1 and similar. The
			// checks run in order, so a part fills at most one of these fields, although the first
			// part also names the place.
			if (types.contains("\"sublocality")) {
				info.subLocation = name;
			} else if (types.contains("\"locality\"")) {
				info.city = name;
			} else if (types.contains("\"administrative_area_level_1\"")) {
				info.province = name;
			} else if (types.contains("\"country\"")) {
				info.country = name;
				info.countryCode = part.getString("short_name");
			}
		}
		return info;
	}
}
