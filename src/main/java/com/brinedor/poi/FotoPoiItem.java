/*
 * Holds one nearby business, built from a Google Places result, from a Dianping business result,
 * or from plain values. Each factory starts from the protected constructor, which creates the two
 * lists, and then fills the public fields. Google items fill types and Dianping items fill
 * categories.
 */
package com.brinedor.poi;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FotoPoiItem {
	public BusinessSourceType sourceType;
	public String id;
	public String name;
	public String branchName;
	public String photoUrl;
	public String telephone;
	public String address;
	public String city;
	public double latitude;
	public double longitude;
	public double avgRating;
	public double distance;
	public Vector<String> categories;
	public Vector<String> types;
	
	/**
	 * Both lists are created here so the factories can add to them without null checks; an item
	 * from create keeps both lists empty.
	 */
	protected FotoPoiItem() {
		types = new Vector<String>(20);
		categories = new Vector<String>(20);
	}
	
	/**
	 * Required keys are read with getString and similar calls, which throw JSONException when a
	 * key is absent; fields that Google does not supply become empty strings.
	 */
	public static FotoPoiItem fromGoogleJson(JSONObject jsonObject) throws JSONException {
		FotoPoiItem poiItem = new FotoPoiItem();
		poiItem.sourceType = BusinessSourceType.BusinessSourceGoogle;
		poiItem.id = jsonObject.getString("id");
		poiItem.name = jsonObject.getString("name");
		poiItem.branchName = "";
		poiItem.photoUrl = jsonObject.getString("icon");
		poiItem.telephone = "";
		poiItem.address = jsonObject.getString("vicinity");
		poiItem.city = "";
		
		JSONObject geometryJSON = jsonObject.getJSONObject("geometry");
		if (geometryJSON != null) {
			poiItem.latitude = geometryJSON.getJSONObject("location").getDouble("lat");
			poiItem.longitude = geometryJSON.getJSONObject("location").getDouble("lng");
		}
		
		// Google items get a rating of 0 and a distance of -1, while Dianping items take both
		// values from the response.
		poiItem.avgRating = 0;
		poiItem.distance = -1;
		
		JSONArray categoriesJSON = jsonObject.getJSONArray("types");
		if (categoriesJSON != null) {
			for (int i = 0; i < categoriesJSON.length(); i++) {
				poiItem.types.add(categoriesJSON.getString(i));
			}
		}
		
		return poiItem;
	}
	
	public static FotoPoiItem fromDianpingJson(JSONObject jsonObject) throws JSONException {
		FotoPoiItem poiItem = new FotoPoiItem();
		poiItem.sourceType = BusinessSourceType.BusinessSourceDianping;
		poiItem.id = jsonObject.getString("business_id");
		poiItem.name = jsonObject.getString("name");
		// Only branch_name and telephone use optString, which yields an empty string when the key
		// is missing instead of throwing.
		poiItem.branchName = jsonObject.optString("branch_name");
		poiItem.photoUrl = jsonObject.getString("s_photo_url");
		poiItem.telephone = jsonObject.optString("telephone");
		poiItem.address = jsonObject.getString("address");
		poiItem.city = jsonObject.getString("city");
		poiItem.latitude = jsonObject.getDouble("latitude");
		poiItem.longitude = jsonObject.getDouble("longitude");
		
		poiItem.avgRating = jsonObject.getDouble("avg_rating");
		poiItem.distance = jsonObject.getDouble("distance");
		
		JSONArray categoriesJSON = jsonObject.getJSONArray("categories");
		if (categoriesJSON != null) {
			for (int i = 0; i < categoriesJSON.length(); i++) {
				poiItem.categories.add(categoriesJSON.getString(i));
			}
		}
		
		return poiItem;
	}
	
	/**
	 * Leaves sourceType, id, photoUrl, branchName and telephone null and the coordinates at 0.
	 */
	public static FotoPoiItem create(String name, String city,
									 String address, double distance, double ratingValue) {
		FotoPoiItem poiItem = new FotoPoiItem();
		
		poiItem.name = name;
		poiItem.city = city;
		poiItem.address = address;
		
		poiItem.distance = distance;
		poiItem.avgRating = ratingValue;
		
		return poiItem;
	}

	public enum BusinessSourceType {
		BusinessSourceDianping,
		BusinessSourceYelp,
		BusinessSourceGoogle
	}
}
