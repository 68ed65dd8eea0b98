/*
 * Holds the fields common to every recommendation entry and fills them from a JSON object;
 * subclasses call this first and then read their own keys. Field initialisers give the values seen
 * when parsing never runs, and the parse defaults can differ from them.
 */
package com.brinedor.recommendapp;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.JsonUtil;

public class RecommendInfo implements Serializable{
	private static final long serialVersionUID = 2L;
	public int resId;
	public int sourceTypeId;
	/**
	 * Starts at 1 but becomes 0 when a parsed object lacks imageW; the same holds for imageH.
	 */
	public int imageW = 1;
	public int imageH = 1;
	public String sourceiconUrl;
	public String sourceText_CN;
	public String sourceText_EN;
	public String sourceText_TW;
	public String adUrl;
	public ArrayList<String> showPostUrls = new ArrayList<String>();
	public ArrayList<String> clickPostUrls = new ArrayList<String>();
	public boolean needPostShow = false;
	public int likecount;
	public ArrayList<String> likeClickPostUrls = new ArrayList<String>();
	/**
	 * Empty until parsed; a parsed object without a version key yields "1.0" instead.
	 */
	public String version = "";
    /**
     * True only when never parsed; parsing defaults it to false.
     */
    public boolean isLocal = true;
    public boolean isSaveSoruce = false;
	
	protected void copyFromGson(JSONObject jsObj) {
		// A null or empty object leaves every field at its initial value.
		if (jsObj != null && jsObj.length()>0) {
			resId = JsonUtil.getInt(jsObj, "resId", -1);
			sourceTypeId = JsonUtil.getInt(jsObj, "sourceTypeId", 0);
			imageW = JsonUtil.getInt(jsObj, "imageW", 0);
			imageH = JsonUtil.getInt(jsObj, "imageH", 0);
			sourceiconUrl = JsonUtil.getString(jsObj, "sourceiconUrl", "");
			sourceText_CN = JsonUtil.getString(jsObj, "sourceText_CN", "");
			sourceText_EN = JsonUtil.getString(jsObj, "sourceText_EN", "");
			sourceText_TW = JsonUtil.getString(jsObj, "sourceText_TW", "");
			adUrl = JsonUtil.getString(jsObj, "adUrl", "");
			showPostUrls = JsonUtil.getStringList(jsObj, "showPostUrls");
			clickPostUrls = JsonUtil.getStringList(jsObj, "clickPostUrls");
			needPostShow = JsonUtil.getBoolean(jsObj, "", false);
			likecount = JsonUtil.getInt(jsObj, "likecount", 0);
			likeClickPostUrls = JsonUtil.getStringList(jsObj, "likeClickPostUrls");
			version = JsonUtil.getString(jsObj, "version", "1.0");
            isLocal = JsonUtil.getBoolean(jsObj, "isLocal", false);
            isSaveSoruce = JsonUtil.getBoolean(jsObj, "isSaveSoruce", false);
		}
	}
}
