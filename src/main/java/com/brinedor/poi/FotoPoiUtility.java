/*
 * Looks up nearby businesses for a position, using Dianping for country code cn in any case and
 * Google Places otherwise. Each finder builds a request URL, passes it through
 * ServerSettings.rebase and reads the whole response body as UTF-8 text. It then turns each
 * element of the response array into a FotoPoiItem with the matching factory. An empty array
 * raises FotoPoiExceptionNoResults; findPois catches that and every other exception, logs it to
 * Crashlytics and returns null.
 */
package com.brinedor.poi;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HexEncoding;
import unnamed.ServerSettings;
import unnamed.SignatureDigest;

public class FotoPoiUtility {
	
	// Google apikey
	private static final String GOOGLE_API_KEY_1 = "YOUR_GOOGLE_API_KEY_1";
	private static final String GOOGLE_API_KEY_2 = "YOUR_GOOGLE_API_KEY_2";
	private static final String GOOGLE_API_KEY_3 = "YOUR_GOOGLE_API_KEY_3";
	private static final String GOOGLE_API_KEY_4 = "YOUR_GOOGLE_API_KEY_4";
	private static final String GOOGLE_API_KEY_5 = "YOUR_GOOGLE_API_KEY_5";
	private static final String GOOGLE_API_KEY_6 = "YOUR_GOOGLE_API_KEY_6";
	
	/**
	 * Each Google request picks one of these keys at random.
	 */
	private static final String[] apiKeys = {GOOGLE_API_KEY_1, GOOGLE_API_KEY_2, GOOGLE_API_KEY_3,
			GOOGLE_API_KEY_4, GOOGLE_API_KEY_5, GOOGLE_API_KEY_6};
	
	/**
	 * Returns null rather than an empty vector when no results come back or anything fails,
	 * including a null countryCode, so callers must check for null.
	 */
	public static Vector<FotoPoiItem> findPois(String countryCode, double latitude,
			double longitude) {
		
		Vector<FotoPoiItem> results = null;

		try {
			if (countryCode.toLowerCase(Locale.US).contentEquals("cn")) {
				results = FotoPoiUtility.findDianpingPois(latitude, longitude);
			} else {
				results = FotoPoiUtility.findGooglePois(latitude, longitude);
			}
			
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		
		return results;
	}
	
	public static Vector<FotoPoiItem> findDianpingPois(double latitude, double longitude) throws FotoPoiExceptionNoResults, IOException, JSONException {
		String query = null;
		String BUSINESS_API_APIKEY = "YOUR_DIANPING_APP_KEY";

		// Build query parameters
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("format", "json");
		paramsMap.put("latitude", String.valueOf(latitude));
		paramsMap.put("longitude", String.valueOf(longitude));
		paramsMap.put("limit", "20");
		paramsMap.put("radius", "2000");
		paramsMap.put("sort", "7");
		paramsMap.put("platform", "2");

		// Sort params by key
		String[] keys = paramsMap.keySet().toArray(new String[0]);
		Arrays.sort(keys);

		// Sign request bits
		StringBuilder signBuilder = new StringBuilder();
		signBuilder.append(BUSINESS_API_APIKEY);
		for (String key : keys) {
			signBuilder.append(key);
			signBuilder.append(paramsMap.get(key));
		}
		String debug_APP_SECRET = "YOUR_DIANPING_APP_SECRET";
		signBuilder.append(debug_APP_SECRET);
		// The signed text is the app key, then each name directly followed by its value, then the
		// secret, e.g. key + formatjson + latitude31.2 + limit20 ... + sort7 + secret; its digest
		// is hex-encoded and upper-cased.
		String sign2 = new String(HexEncoding.encodeHex(SignatureDigest.digest(signBuilder.toString()))).toUpperCase();

		// Build query + URL + connect
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("appkey=").append(BUSINESS_API_APIKEY);
		queryBuilder.append("&").append("sign=").append(sign2);
		// Parameters go into the query in HashMap iteration order; the sorted order is used only
		// for the signature.
		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			queryBuilder.append('&')
					.append(entry.getKey())
					.append('=')
					.append(entry.getValue());
		}
		query = queryBuilder.toString();

		String serviceUrl = "http://api.dianping.com/v1/business/find_businesses" + "?" + query;
		
		// Connect
		HttpURLConnection conn = (HttpURLConnection) new URL(ServerSettings.rebase(serviceUrl)).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		InputStream in = conn.getInputStream();

		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
		StringBuilder builder = new StringBuilder();

		String line = null;
		while ((line = reader.readLine()) != null) {
			// Each line gets a newline appended, since readLine strips line terminators.
			builder.append(line + "\n");
		}

		String json = builder.toString();
		
		Vector<FotoPoiItem> results;
		
		try {
			final JSONObject jsonResults = new JSONObject(json);
			
			final JSONArray jsonArray = jsonResults.getJSONArray("businesses");

			// An empty businesses array is reported as FotoPoiExceptionNoResults rather than as an
			// empty vector.
			if (jsonArray == null || jsonArray.length() < 1) {
				throw new FotoPoiExceptionNoResults();
			}
			
			results = new Vector<FotoPoiItem>(20);
			
			for (int i = 0; i < jsonArray.length(); i++) {
				results.add(FotoPoiItem.fromDianpingJson(jsonArray.getJSONObject(i)));
			}
		} finally {
			reader.close();
			in.close();
		}
		
		return results;
	}
	
	public static Vector<FotoPoiItem> findGooglePois(double latitude, double longitude) throws FotoPoiExceptionNoResults, IOException, JSONException {
		Random random = new Random();
		int indexKey = random.nextInt(apiKeys.length);
		String apiKey = apiKeys[indexKey];
		
		// The place types are passed as an argument rather than written into the format string,
		// because %7C there would be read as a conversion. %f prints six decimals with a dot under
		// Locale.US, e.g. 31.2304 becomes 31.230400.
		String placesSearchStr = String.format(Locale.US, "https://maps.googleapis.com/maps/api/place/nearbysearch/" +
				"json?location=%f,%f&types=%s&sensor=false&rankby=distance&key=%s", 
				latitude, longitude, "food%7Ccafe%7Cbar%7Cbakery%7Crestaurant"	, apiKey);
		
		URL aURL = new URL(ServerSettings.rebase(placesSearchStr));
		HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
		// Google timeouts are 5 seconds, half of the Dianping ones.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		InputStream in = conn.getInputStream();
		
		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
		StringBuilder builder = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			builder.append(line + "\n");
		}
		
		String json = builder.toString();
		
		Vector<FotoPoiItem> results;
		
		try {
			final JSONObject jsonResults = new JSONObject(json);
			
			final JSONArray jsonArray = jsonResults.getJSONArray("results");

			if (jsonArray == null || jsonArray.length() < 1) {
				throw new FotoPoiExceptionNoResults();
			}
			
			results = new Vector<FotoPoiItem>(20);
			
			for (int i = 0; i < jsonArray.length(); i++) {
				results.add(FotoPoiItem.fromGoogleJson(jsonArray.getJSONObject(i)));
			}
		} finally {
			reader.close();
			in.close();
		}
		
		return results;
	}

	/**
	 * Thrown by both finders when the response array is empty.
	 */
	public static class FotoPoiExceptionNoResults extends Exception {
		private static final long serialVersionUID = 5475331579486052262L;
	}
}
