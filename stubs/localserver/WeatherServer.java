/*
 * Stand-in for the weather service of the collage's weather panels: answers the current
 * conditions of the position it is sent (lat, lon) for today. The temperature follows the
 * latitude and the season of that hemisphere; the sky, humidity and rain are one of the
 * conditions in stubs/localserver/weather/conditions.tsv, picked by the position and the day.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class WeatherServer {
	/** Where the conditions are; the system property weather.files may name another folder. */
	static File root() {
		return new File(System.getProperty("weather.files", "stubs/localserver/weather"));
	}

	public static void install() {
		LocalServer.route("/data/2.5/weather", WeatherServer::current);
	}

	static void current(HttpExchange ex) throws IOException {
		Map<String, String> q = PlacesServer.query(ex);
		double lat = Double.parseDouble(q.get("lat"));
		double lon = Double.parseDouble(q.get("lon"));
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		List<String[]> conditions = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(root(), "conditions.tsv").toPath(), StandardCharsets.UTF_8)) {
			if (line.length() > 0 && !line.startsWith("#")) {
				conditions.add(line.split("\t"));
			}
		}
		String[] sky = conditions.get((int) Math.abs(Math.round(lat * 7 + lon * 3) + day) % conditions.size());
		// Warmest mid-July in the north, mid-January in the south.
		double season = Math.cos(2 * Math.PI * (day - 196) / 365.0) * Math.signum(lat) * Math.min(Math.abs(lat), 60) / 6;
		double temp = Math.round((28 - 0.4 * Math.abs(lat) + season) * 10) / 10.0;
		try {
			JSONObject json = new JSONObject()
					.put("weather", new JSONArray().put(new JSONObject().put("icon", sky[0]).put("description", sky[1])))
					.put("main", new JSONObject().put("temp", temp).put("humidity", Integer.parseInt(sky[2]))
							.put("pressure", 1013 - Math.round(Double.parseDouble(sky[3]) * 4)))
					.put("wind", new JSONObject().put("speed", 1 + Math.abs(Math.round(lon)) % 7))
					.put("rain", new JSONObject().put("1h", sky[3]))
					.put("uvi", String.valueOf(Math.max(0, Math.round(8 - Math.abs(lat) / 10 + season / 3))));
			byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
