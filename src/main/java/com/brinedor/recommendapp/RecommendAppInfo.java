/*
 * Extends the base recommendation with app-launch and dialog fields, read from JSON after the
 * superclass fields; absent keys give empty strings or false.
 */
package com.brinedor.recommendapp;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.JsonUtil;

public class RecommendAppInfo extends RecommendInfo implements Serializable{
	private static final long serialVersionUID = 3L;
	public String schemeUrl;
	public boolean needDlg;
	public String dlgImageurl;
	/**
	 * English variant; the view shows it unless the display language is simplified or traditional
	 * Chinese.
	 */
	public String dlgText_en;
	public String dlgText_tw;
	public String dlgText_cn;
	
	@Override
	protected void copyFromGson(JSONObject jsObj) {
		super.copyFromGson(jsObj);
		schemeUrl = JsonUtil.getString(jsObj, "schemeUrl", "");
		needDlg = JsonUtil.getBoolean(jsObj, "needDlg", false);
		dlgImageurl = JsonUtil.getString(jsObj, "dlgImageurl", "");
		dlgText_tw = JsonUtil.getString(jsObj, "dlgText_tw", "");
		dlgText_cn = JsonUtil.getString(jsObj, "dlgText_cn", "");
		dlgText_en = JsonUtil.getString(jsObj, "dlgText_en", "");
	}
	
}
