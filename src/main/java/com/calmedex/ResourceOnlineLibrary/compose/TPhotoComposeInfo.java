package com.calmedex.ResourceOnlineLibrary.compose;

import com.calmedex.model.res.TResInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComposeInfoParser;

/**
 * A compose template (magazine, link strip or album page): its kind, photo count, size and where
 * its files are; online templates also carry their download address and state.
 */
public class TPhotoComposeInfo extends TResInfo {
	/** Scale of the current compose's views against their 320-wide design size. */
	public static float scale = 1.0f;

	public int rid;
	public int typeId;
	public String typeName;
	public int imageCount;
	/** Thumbnail size, which gives the size kind (see getObroRaType). */
	public int width = 320;
	public int height = 480;
	public boolean isLinkInfo;
	public boolean isHFlip;
	public boolean isVFlip;
	public boolean isOnline;
	public boolean isDownloading;
	public boolean isUpdate;
	public boolean bRetainFirst;
	public String previewUrl;
	public String shareStyleID;
	/** Tag handed to the share screen for templates that ask to be shown first. */
	public String shareTag;

	public boolean isShouldFirst() {
		return bRetainFirst;
	}
	/** Addresses of the template's zip and thumbnail, for online templates. */
	public String zipUrl;
	public String iconUrl;
	public ArrayList<TPhotoMaskInfo> photoMaskInfoArray;
	public ArrayList<TDecorateInfo> decorateInfoArray;

	/** The mark of this template in TPhotoMagComposeManager.getDeleteAndHideInfoIds(). */
	public String getDeleteTag() {
		return "[" + resId + "]";
	}

	public static ObroRaType getObroRaType(TPhotoComposeInfo info) {
		if (info.width == 320 && info.height == 320) {
			return ObroRaType.SQ_LIB_SIZE_TYPE;
		} else if (info.width == 320 && info.height == 214) {
			return ObroRaType.LANDSCAPE_LIB_SIZE_TYPE;
		} else if (info.width == 320 && info.height == 960) {
			return ObroRaType.LINK_LIB_SIZE_TYPE;
		}
		return ObroRaType.RECT_LIB_SIZE_TYPE;
	}

	/** A rect of the 320-wide design size in the current compose's pixels (times scale). */
	public static android.graphics.RectF getScaledRect(android.graphics.RectF rect) {
		return new android.graphics.RectF(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale);
	}

	/** Reads a template entry of the library list, e.g. {"id":301,"typeId":2,"imageCount":3,...}. */
	public static TPhotoComposeInfo fromJson(JSONObject obj) {
		TPhotoComposeInfo info = new TPhotoComposeInfo();
		info.resId = obj.optInt("id");
		info.rid = info.resId;
		info.typeId = obj.optInt("typeId");
		info.typeName = obj.optString("typeName", null);
		info.imageCount = obj.optInt("imageCount", 1);
		info.width = obj.optInt("width", 320);
		info.height = obj.optInt("height", 480);
		info.isLinkInfo = obj.optBoolean("isLink");
		info.bRetainFirst = obj.optBoolean("retainFirst");
		info.icon = obj.optString("icon", null);
		info.zipUrl = obj.optString("zipUrl", null);
		info.iconUrl = obj.optString("iconUrl", null);
		info.folderName = obj.optString("folder", null);
		info.isOnline = obj.optBoolean("online", info.zipUrl != null);
		if (obj.has("masks")) {
			ComposeInfoParser.readFrames(obj, info);
		}
		return info;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("id", resId).put("typeId", typeId).put("typeName", typeName).put("imageCount", imageCount)
				.put("width", width).put("height", height).put("isLink", isLinkInfo)
				.put("retainFirst", bRetainFirst).put("icon", icon).put("zipUrl", zipUrl).put("iconUrl", iconUrl)
				.put("folder", folderName).put("online", isOnline);
		if (photoMaskInfoArray != null && decorateInfoArray != null) {
			ComposeInfoParser.writeFrames(this, obj);
		}
		return obj;
	}
}
