/*
 * Fetches and keeps the current weather for one position at a time. updateWeather stores the
 * coordinates in fields and starts a BackgroundCall that is given this object both as the Callable
 * and as the ResultCallback. call() builds the request URL from those fields, reads the body with
 * readText and turns the JSON into a WeatherModel with parse, and onResult keeps a non-null model
 * and tells the listener. getInstance hands out one shared object, so every caller shares the
 * listener and the last model.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Keeps the current weather of the collage's position: updateWeather asks the weather service
 * for the conditions at a position in the background, keeps them as the weather model and tells
 * the listener.
 */
public class WeatherManager implements Callable<WeatherModel>, ResultCallback {
	/**
	 * Formatted with Locale.US so %f writes a dot as the decimal separator in any device locale;
	 * %f gives six decimals, so 31.23 becomes 31.230000.
	 */
	private static final String WEATHER_URL =
			"https://api.openweathermap.org/data/2.5/weather?lat=%f&lon=%f&units=metric";
	private static WeatherManager instance;

	private TileDeleteListener listener;
	private WeatherModel weatherModel;
	private double latitude;
	private double longitude;

	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static WeatherManager getInstance() {
		if (instance == null) {
			instance = new WeatherManager();
		}
		return instance;
	}

	public void setListener(TileDeleteListener listener) {
		this.listener = listener;
	}

	public WeatherModel getWeatherModel() {
		return weatherModel;
	}

	/**
	 * call() takes no arguments, so the position reaches it only through these fields, which are
	 * set before the background call starts.
	 */
	public void updateWeather(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		new BackgroundCall(this, this).execute();
	}

	@Override
	public WeatherModel call() throws Exception {
		String url = ServerSettings.rebase(String.format(Locale.US, WEATHER_URL, latitude, longitude));
		return parse(new JSONObject(readText(url)));
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			weatherModel = (WeatherModel) result;
			if (listener != null) {
				listener.requestCurrentConditionWithLocationFinished();
			}
		}
	}

	/** The service's answer (temperature in °C, wind in m/s, rain of the last hour in mm). */
	static WeatherModel parse(JSONObject json) throws Exception {
		WeatherModel model = new WeatherModel();
		// getJSONArray and getJSONObject throw when a key is missing or the weather array is
		// empty, so parse fails instead of returning a partial model.
		JSONObject weather = json.getJSONArray("weather").getJSONObject(0);
		JSONObject main = json.getJSONObject("main");
		model.iconName = weather.getString("icon");
		model.description = weather.getString("description");
		model.tempCelsius = main.getDouble("temp");
		// For 20 °C: 20 * 9 / 5 + 32 = 68 °F.
		model.tempFahrenheit = model.tempCelsius * 9 / 5 + 32;
		model.humidity = main.getDouble("humidity");
		model.pressure = main.getDouble("pressure");
		// Converts m/s to km/h: 5 m/s becomes 18 km/h.
		model.windSpeed = json.getJSONObject("wind").getDouble("speed") * 3.6;
		JSONObject rain = json.optJSONObject("rain");
		// A missing rain object, or one without the one-hour key, gives the text "0".
		model.precipitation = rain == null ? "0" : rain.optString("1h", "0");
		model.uvIndex = json.has("uvi") ? json.getString("uvi") : null;
		// Math.round returns a long, hence %d: 20.4 °C gives "20", and 5 m/s gives "18km/h".
		model.temperature = String.format(Locale.US, "%d", Math.round(model.tempCelsius));
		model.windString = String.format(Locale.US, "%dkm/h", Math.round(model.windSpeed));
		return model;
	}

	/** The body of a GET request, as UTF-8 text. */
	static String readText(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading each give up with an exception after ten seconds.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		// For an error status HttpURLConnection throws here instead of returning a stream.
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			// Decoding only after the whole body is collected keeps multi-byte UTF-8 characters
			// intact when they straddle two buffers.
			return out.toString("UTF-8");
		} finally {
			in.close();
			conn.disconnect();
		}
	}
}
