/*
 * Parses a titled group of recommendation entries from JSON, building the concrete subclass of
 * each entry from its sourceTypeId and collecting them in one list.
 */
package com.brinedor.recommendapp;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonUtil;

public class RecommendListInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String title_cn;
	public String title_en;
	public String title_tw;
	/**
	 * Entries are appended, not replaced, so parsing twice into the same instance duplicates them.
	 */
	public ArrayList<RecommendInfo> recommendInfos = new ArrayList<RecommendInfo>();
	
	public void copyFromGson(JSONObject jsObj) {
		if (jsObj != null && jsObj.length()>0) {
			title_cn = JsonUtil.getString(jsObj, "title_cn", "");
			title_en = JsonUtil.getString(jsObj, "title_en", "");
			title_tw = JsonUtil.getString(jsObj, "title_tw", "");
			
			JSONArray reJSArray = JsonUtil.getJSONArray(jsObj, "recommendInfos");
			if (reJSArray != null && reJSArray.length()>0) {
				for (int i = 0; i < reJSArray.length(); i++) {
					JSONObject tempJSobj = JsonUtil.getJSONObjectAt(reJSArray, i);
					if (tempJSobj != null ) {
						int sourceTypeId = JsonUtil.getInt(tempJSobj, "sourceTypeId", 0);
						// 0, also used when the key is missing, builds a function entry and 1 an
						// app entry; other ids and null elements are dropped.
						if (sourceTypeId == 0) {
							RecommendFuncInfo funcInfo = new RecommendFuncInfo();
							funcInfo.copyFromGson(tempJSobj);
							recommendInfos.add(funcInfo);
						}else if (sourceTypeId == 1) {
							RecommendAppInfo appInfo = new RecommendAppInfo();
							appInfo.copyFromGson(tempJSobj);
							recommendInfos.add(appInfo);
						}
					}
				}
			}
		}
	}

}
