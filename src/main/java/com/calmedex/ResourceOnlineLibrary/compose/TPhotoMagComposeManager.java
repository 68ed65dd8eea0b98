package com.calmedex.ResourceOnlineLibrary.compose;

import android.content.Context;
import android.content.SharedPreferences;

import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.ResourceOnlineLibrary.FileManager;
import com.calmedex.model.res.EResType;
import com.obrora.application.ObroRaApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InfoType;

/**
 * The magazine and link templates: the built-in ones (asset archives of FileManager), the
 * downloaded online ones and the recently used ones. The downloaded list, the recent ids and the
 * hidden/deleted marks are archived as one JSON text through FileManager (MAG_MASK_INFO).
 */
public class TPhotoMagComposeManager {
	private static final int RECENT_MAX = 20;

	private List<TPhotoComposeInfo> builtIn;
	private List<TPhotoComposeInfo> online;
	private final List<Integer> recentIds = new ArrayList<Integer>();
	private String hiddenIds = "";

	private static List<TPhotoComposeInfo> parseList(JSONArray array) {
		List<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			if (obj != null) {
				infos.add(TPhotoComposeInfo.fromJson(obj));
			}
		}
		return infos;
	}

	/**
	 * Settings › Reset template library clears the "unArchive" flags of the config preferences: the
	 * built-in archives are then unarchived afresh and the hidden marks dropped, and the flags set
	 * again and archived, so the library is back in its first state.
	 */
	private synchronized void load() {
		SharedPreferences config = ObroRaApplication.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
		boolean unarchived = config.getBoolean("unArchiveMinimal", false) && config.getBoolean("unArchiveAddtion", false);
		if (online != null && unarchived) {
			return;
		}
		builtIn = new ArrayList<TPhotoComposeInfo>();
		Object[] assets = {FileManager.getInstance().unarachiveAssetMinimalObroRaStyles(),
				FileManager.getInstance().unarachiveAssetAddtionObroRaStyles()};
		for (Object text : assets) {
			if (text != null) {
				try {
					builtIn.addAll(parseList(new JSONArray((String) text)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (online == null) {
			online = new ArrayList<TPhotoComposeInfo>();
			Object archive = FileManager.getInstance().unarchiveFilterManger(EOnlineResType.MAG_MASK_INFO);
			if (archive != null) {
				try {
					JSONObject obj = new JSONObject((String) archive);
					online = parseList(obj.optJSONArray("online"));
					JSONArray recent = obj.optJSONArray("recent");
					for (int i = 0; recent != null && i < recent.length(); i++) {
						recentIds.add(recent.optInt(i));
					}
					hiddenIds = obj.optString("hidden", "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			for (TPhotoComposeInfo info : online) {
				info.isOnline = true;
				info.setResType(EResType.NETWORK);
			}
		}
		if (!unarchived) {
			hiddenIds = "";
			config.edit().putBoolean("unArchiveMinimal", true).putBoolean("unArchiveAddtion", true).apply();
			archive();
		}
	}

	/** Built-in magazine templates (a new list each call). */
	public List<TPhotoComposeInfo> getLocalComposeInfos() {
		load();
		List<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();
		for (TPhotoComposeInfo info : builtIn) {
			if (!info.isLinkInfo) {
				infos.add(info);
			}
		}
		return infos;
	}

	/** Built-in link templates (a new list each call). */
	public List<TPhotoComposeInfo> getLinkComposeInfos() {
		load();
		List<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();
		for (TPhotoComposeInfo info : builtIn) {
			if (info.isLinkInfo) {
				infos.add(info);
			}
		}
		return infos;
	}

	/** Downloaded templates (a new list each call). */
	public synchronized List<TPhotoComposeInfo> getAllOnlineInfos() {
		load();
		return new ArrayList<TPhotoComposeInfo>(online);
	}

	/** Recently used templates, latest first. */
	public synchronized List<TPhotoComposeInfo> getCommonlyUsedInfos() {
		load();
		List<TPhotoComposeInfo> all = new ArrayList<TPhotoComposeInfo>(builtIn);
		all.addAll(online);
		List<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();
		for (int id : recentIds) {
			for (TPhotoComposeInfo info : all) {
				if (info.resId == id) {
					infos.add(info);
					break;
				}
			}
		}
		return infos;
	}

	/** The delete tags (TPhotoComposeInfo.getDeleteTag) of hidden and deleted templates. */
	public synchronized String getDeleteAndHideInfoIds() {
		load();
		return hiddenIds;
	}

	/** One type tab for each typeId of the templates, by typeId. */
	public List<InfoType> getInfoTypesSortByInfos(List<TPhotoComposeInfo> infos) {
		List<InfoType> types = new ArrayList<InfoType>();
		for (TPhotoComposeInfo info : infos) {
			boolean found = false;
			for (InfoType type : types) {
				found |= type.typeId == info.typeId;
			}
			if (!found) {
				types.add(new InfoType(info.typeId, info.typeName));
			}
		}
		Collections.sort(types, new Comparator<InfoType>() {
			public int compare(InfoType a, InfoType b) {
				return a.typeId - b.typeId;
			}
		});
		return types;
	}

	/** Where a downloaded template's files go. */
	public File getOnlineFolder(TPhotoComposeInfo info) {
		return new File(ObroRaApplication.appContext.getFilesDir(), "magazine/obrora_style_" + info.resId);
	}

	/** Records a downloaded template, replacing an earlier download of it, and archives. */
	public synchronized void addOnlineInfo(TPhotoComposeInfo info) {
		load();
		removeOnline(info.resId);
		info.isOnline = true;
		info.isDownloading = false;
		info.setResType(EResType.NETWORK);
		info.folderName = getOnlineFolder(info).getAbsolutePath();
		for (int i = 0; info.decorateInfoArray != null && i < info.decorateInfoArray.size(); i++) {
			info.decorateInfoArray.get(i).folderName = info.folderName;
		}
		online.add(info);
		archive();
	}

	/**
	 * Forgets a downloaded template, marks it deleted (the library lists it no more until the
	 * library is reset) and archives; its files are the caller's.
	 */
	public synchronized void removeOnlineInfo(TPhotoComposeInfo info) {
		load();
		removeOnline(info.resId);
		recentIds.remove(Integer.valueOf(info.resId));
		if (!hiddenIds.contains(info.getDeleteTag())) {
			hiddenIds += info.getDeleteTag();
		}
		archive();
	}

	private void removeOnline(int resId) {
		for (int i = online.size() - 1; i >= 0; i--) {
			if (online.get(i).resId == resId) {
				online.remove(i);
			}
		}
	}

	/** Puts the template first among the recently used. */
	public synchronized void addCommonlyUsedInfo(TPhotoComposeInfo info) {
		load();
		recentIds.remove(Integer.valueOf(info.resId));
		recentIds.add(0, info.resId);
		while (recentIds.size() > RECENT_MAX) {
			recentIds.remove(RECENT_MAX);
		}
	}

	public synchronized void archive() {
		load();
		try {
			JSONArray list = new JSONArray();
			for (TPhotoComposeInfo info : online) {
				list.put(info.toJson());
			}
			JSONObject obj = new JSONObject();
			obj.put("online", list).put("recent", new JSONArray(recentIds)).put("hidden", hiddenIds);
			FileManager.getInstance().archiveFilterManger(EOnlineResType.MAG_MASK_INFO, obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** archive() on a background thread. */
	public void asynArchive() {
		new Thread(new Runnable() {
			public void run() {
				archive();
			}
		}).start();
	}
}
