/*
 * Stand-in for the places services that the collage's panels ask: the reverse geocoder (address
 * of a position) and the two nearby-business searches (Google's, and Dianping's for China). It
 * answers from the position it is sent, with the nearest city of the gazetteer in
 * stubs/localserver/places (cities.tsv, kinds.tsv): the address is a street of that city, and
 * the nearby places are that city's streets' cafés and restaurants, a few hundred metres around
 * the position, nearest first.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three handlers answer from the same gazetteer lookup, so a given position always gets the
 * same city. The .tsv files are read again on every request, so edits take effect without a
 * restart.
 */
public class PlacesServer {
	/** Where the gazetteer is; the system property places.files may name another folder. */
	static File root() {
		return new File(System.getProperty("places.files", "stubs/localserver/places"));
	}

	public static void install() {
		LocalServer.route("/maps/api/geocode/json", PlacesServer::geocode);
		LocalServer.route("/maps/api/place/nearbysearch/json", PlacesServer::google);
		LocalServer.route("/v1/business/find_businesses", PlacesServer::dianping);
	}

	/**
	 * Blank lines and lines starting with # are skipped. Every other line becomes its
	 * tab-separated columns.
	 */
	static List<String[]> rows(String name) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(root(), name).toPath(), StandardCharsets.UTF_8)) {
			if (line.length() > 0 && !line.startsWith("#")) {
				rows.add(line.split("\t"));
			}
		}
		return rows;
	}

	/**
	 * Only values are URL-decoded, not keys. A pair with no '=', or with '=' first, is dropped,
	 * and a repeated key keeps its last value.
	 */
	static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		String q = ex.getRequestURI().getRawQuery();
		if (q != null) {
			for (String pair : q.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	/** The gazetteer row nearest to the position. */
	static String[] nearestCity(double lat, double lng) throws IOException {
		String[] best = null;
		double bestDistance = Double.MAX_VALUE;
		for (String[] row : rows("cities.tsv")) {
			double d = metres(lat, lng, Double.parseDouble(row[4]), Double.parseDouble(row[5]));
			if (d < bestDistance) {
				bestDistance = d;
				best = row;
			}
		}
		return best;
	}

	/**
	 * Haversine distance on a sphere of radius 6,371,000 m. For example, 0.0009 degrees of
	 * latitude comes to about 100 m.
	 */
	static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static void send(HttpExchange ex, JSONObject json) throws IOException {
		byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * One address component in the geocoder's shape, with a single type.
	 */
	static JSONObject part(String name, String shortName, String type) throws JSONException {
		return new JSONObject().put("long_name", name).put("short_name", shortName)
				.put("types", new JSONArray().put(type));
	}

	/** latlng=lat,lng: one result, the street of the nearest city that the position falls on. */
	static void geocode(HttpExchange ex) throws IOException {
		try {
			String[] latlng = query(ex).get("latlng").split(",");
			double lat = Double.parseDouble(latlng[0]);
			double lng = Double.parseDouble(latlng[1]);
			String[] city = nearestCity(lat, lng);
			String[] streets = city[7].split(",");
			// The street is picked from the position, so the same point always gives the same
			// street. For lat 48.8566 and lng 2.3522: 48856.6 + 2352.2 = 51208.8, which rounds to
			// 51209. With three streets, 51209 % 3 = 2, the third street. Math.abs keeps the index
			// non-negative for negative coordinates.
			String street = streets[(int) Math.abs(Math.round(lat * 1000 + lng * 1000)) % streets.length];
			// Columns as used here: 0 is the locality, 1 the first-level area, 2 and 3 the
			// country's long and short names, 6 the sublocality, and 7 the comma-separated
			// streets.
			JSONArray parts = new JSONArray().put(part(street, street, "route"))
					.put(part(city[6], city[6], "sublocality"))
					.put(part(city[0], city[0], "locality"))
					.put(part(city[1], city[1], "administrative_area_level_1"))
					.put(part(city[2], city[3], "country"));
			JSONObject result = new JSONObject().put("address_components", parts)
					.put("formatted_address", street + ", " + city[6] + ", " + city[0] + ", " + city[2]);
			send(ex, new JSONObject().put("status", "OK").put("results", new JSONArray().put(result)));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** The places around the position: one a kind, along the nearest city's streets. */
	static List<JSONObject> around(double lat, double lng) throws IOException, JSONException {
		String[] city = nearestCity(lat, lng);
		String[] streets = city[7].split(",");
		// One place is made for each row of kinds.tsv.
		List<String[]> kinds = rows("kinds.tsv");
		List<JSONObject> places = new ArrayList<JSONObject>();
		for (int i = 0; i < kinds.size(); i++) {
			// Places lie on a spiral. The radius is 0.0009·(i+1) degrees and the angle is i·2.4
			// radians. i=0 is about 100 m due north; i=1 has radius 0.0018 at 2.4 rad, giving
			// about −0.00133 in latitude and +0.00122 in longitude.
			double pLat = lat + 0.0009 * (i + 1) * Math.cos(i * 2.4);
			double pLng = lng + 0.0009 * (i + 1) * Math.sin(i * 2.4);
			String street = streets[i % streets.length];
			// The id joins column 3 of the city to the kind's index, so it is the same for the
			// same city on every request.
			places.add(new JSONObject().put("id", city[3] + "-" + i)
					.put("name", String.format(kinds.get(i)[0], street))
					.put("street", street).put("city", city[0]).put("lat", pLat).put("lng", pLng)
					.put("types", new JSONArray(("[\"" + kinds.get(i)[1] + "\"]").replace(",", "\",\"")))
					.put("distance", Math.round(metres(lat, lng, pLat, pLng))));
		}
		return places;
	}

	/** location=lat,lng: Google's answer, nearest first. */
	static void google(HttpExchange ex) throws IOException {
		try {
			String[] location = query(ex).get("location").split(",");
			JSONArray results = new JSONArray();
			// The "location" parameter is split into latitude and longitude at the comma.
			for (JSONObject p : around(Double.parseDouble(location[0]), Double.parseDouble(location[1]))) {
				JSONObject where = new JSONObject().put("lat", p.getDouble("lat")).put("lng", p.getDouble("lng"));
				// Each place is reshaped into a nearby-search result. The icon is empty, and
				// vicinity is the street and city.
				results.put(new JSONObject().put("id", p.getString("id")).put("name", p.getString("name"))
						.put("icon", "").put("vicinity", p.getString("street") + ", " + p.getString("city"))
						.put("geometry", new JSONObject().put("location", where))
						.put("types", p.getJSONArray("types")));
			}
			send(ex, new JSONObject().put("status", "OK").put("results", results));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** latitude=, longitude=: Dianping's answer, nearest first. */
	static void dianping(HttpExchange ex) throws IOException {
		try {
			Map<String, String> q = query(ex);
			JSONArray businesses = new JSONArray();
			for (JSONObject p : around(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")))) {
				businesses.put(new JSONObject().put("business_id", p.getString("id")).put("name", p.getString("name"))
						.put("s_photo_url", "").put("address", p.getString("street")).put("city", p.getString("city"))
						.put("latitude", p.getDouble("lat")).put("longitude", p.getDouble("lng"))
						.put("avg_rating", 4.0).put("distance", p.getLong("distance"))
						.put("categories", p.getJSONArray("types")));
			}
			send(ex, new JSONObject().put("status", "OK").put("businesses", businesses));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
