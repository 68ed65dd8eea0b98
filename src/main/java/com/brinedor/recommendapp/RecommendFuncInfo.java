/*
 * Extends the base recommendation with function-entry fields, read from JSON after the base
 * fields; absent keys yield empty strings or 0.
 */
package com.brinedor.recommendapp;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.JsonUtil;

public class RecommendFuncInfo extends RecommendInfo implements Serializable{
	private static final long serialVersionUID = 4L;
	public int functype;
	public String sourceId;
	public int imageCount;
	public int funcOpenType;
	public String showPageImage;
	public String showPageBtnImage;
	public String showPageText_tw;
	public String showPageText_cn;
	public String showPageText_en;
	public String obroRaResUrl;
	
	@Override
	protected void copyFromGson(JSONObject jsObj) {
		super.copyFromGson(jsObj);
		// Only read when the key exists, so a missing key leaves functype at 0. The value is
		// fetched as a string and parsed with Integer.valueOf, so a non-numeric string such as
		// "abc" throws NumberFormatException out of this method.
		if (jsObj.has("functype")) {
			functype = Integer.valueOf(JsonUtil.getString(jsObj, "functype", "MAKEUP_NONE"));
		}
		sourceId = JsonUtil.getString(jsObj, "sourceId", "");
		// imageCount is read from the "obroRaSelectPicCount" key, not from "imageCount".
		imageCount = JsonUtil.getInt(jsObj, "obroRaSelectPicCount", 0);
		funcOpenType = JsonUtil.getInt(jsObj, "funcOpenType", 0);
		showPageImage = JsonUtil.getString(jsObj, "showPageImage", "");
		showPageBtnImage = JsonUtil.getString(jsObj, "showPageBtnImage", "");
		showPageText_tw = JsonUtil.getString(jsObj, "showPageText_tw", "");
		showPageText_cn = JsonUtil.getString(jsObj, "showPageText_cn", "");
		showPageText_en = JsonUtil.getString(jsObj, "showPageText_en", "");
		obroRaResUrl = JsonUtil.getString(jsObj, "obroRaResUrl", "");
	}
}
