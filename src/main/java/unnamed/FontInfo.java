package unnamed;

import org.json.JSONObject;

/**
 * One font of the text editor: a bundled asset font, or an online one that FontDownloader fetches
 * as a zip into the online font folder.
 */
public class FontInfo {
	public boolean online;
	public String fileName;
	public String url;
	public String title;
	public int iconRes;
	public int previewRes;
	public float scale = 1.0f;
	/** Download size in megabytes. */
	public double size;

	/** Reads an archived online font; null when it has no file name. */
	public static FontInfo fromJson(JSONObject json) {
		FontInfo font = new FontInfo();
		font.online = json.optBoolean("online", true);
		font.fileName = json.optString("fileName", null);
		font.url = json.optString("url", null);
		font.title = json.optString("title", font.fileName);
		font.scale = (float) json.optDouble("scale", 1.0);
		font.size = json.optDouble("size", 0);
		return font.fileName == null ? null : font;
	}
}
