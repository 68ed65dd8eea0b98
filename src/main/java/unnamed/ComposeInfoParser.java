package unnamed;

import android.graphics.RectF;

import com.calmedex.ResourceOnlineLibrary.compose.TDecorateInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMaskInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads an album page's or a template's conf.json: its preview picture, size, and the photo masks and
 * decorations (texts, or pictures and gifs by their file in the template's folder) with their frames in
 * the page's 320x480 design size, e.g. {"previewUrl":"preview.jpg","masks":[{"frame":[20,60,280,300]}],
 * "decorates":[{"text":"Hi","frame":[20,400,280,40]},{"icon":"star.gif","frame":[20,20,60,60]}]}.
 */
public class ComposeInfoParser {

	public static TPhotoComposeInfo parse(JSONObject json, int infoId) {
		TPhotoComposeInfo info = new TPhotoComposeInfo();
		info.resId = infoId;
		info.rid = infoId;
		info.previewUrl = JsonUtil.getString(json, "previewUrl");
		info.width = JsonUtil.getInt(json, "width", 320);
		info.height = JsonUtil.getInt(json, "height", 480);
		readFrames(json, info);
		return info;
	}

	/** The photo masks and decorations of a page or template; imageCount follows the masks. */
	public static void readFrames(JSONObject json, TPhotoComposeInfo info) {
		info.photoMaskInfoArray = new ArrayList<TPhotoMaskInfo>();
		JSONArray masks = JsonUtil.getJSONArray(json, "masks");
		for (int i = 0; masks != null && i < masks.length(); i++) {
			TPhotoMaskInfo mask = new TPhotoMaskInfo();
			mask.resId = i;
			mask.frameRect = readFrame(JsonUtil.getJSONObject(masks, i));
			info.photoMaskInfoArray.add(mask);
		}
		info.imageCount = info.photoMaskInfoArray.size();
		info.decorateInfoArray = new ArrayList<TDecorateInfo>();
		JSONArray decorates = JsonUtil.getJSONArray(json, "decorates");
		for (int i = 0; decorates != null && i < decorates.length(); i++) {
			JSONObject obj = JsonUtil.getJSONObject(decorates, i);
			TDecorateInfo decorate = new TDecorateInfo();
			decorate.resId = i;
			decorate.text = JsonUtil.getString(obj, "text");
			decorate.frameRect = readFrame(obj);
			decorate.tag = JsonUtil.getInt(obj, "tag");
			decorate.icon = JsonUtil.getString(obj, "icon", null);
			decorate.folderName = info.folderName;
			info.decorateInfoArray.add(decorate);
		}
	}

	/** Writes the masks and decorations back in the form readFrames reads. */
	public static void writeFrames(TPhotoComposeInfo info, JSONObject json) throws JSONException {
		JSONArray masks = new JSONArray();
		for (TPhotoMaskInfo mask : info.photoMaskInfoArray) {
			masks.put(new JSONObject().put("frame", frame(mask.frameRect)));
		}
		JSONArray decorates = new JSONArray();
		for (TDecorateInfo decorate : info.decorateInfoArray) {
			decorates.put(new JSONObject().put("text", decorate.text).put("tag", decorate.tag).put("icon", decorate.icon)
					.put("frame", frame(decorate.frameRect)));
		}
		json.put("masks", masks).put("decorates", decorates);
	}

	private static JSONArray frame(RectF r) throws JSONException {
		return new JSONArray().put(r.left).put(r.top).put(r.width()).put(r.height());
	}

	private static RectF readFrame(JSONObject obj) {
		JSONArray f = obj.optJSONArray("frame");
		if (f == null || f.length() < 4) {
			return new RectF(0, 0, 320, 480);
		}
		float x = (float) f.optDouble(0), y = (float) f.optDouble(1);
		return new RectF(x, y, x + (float) f.optDouble(2), y + (float) f.optDouble(3));
	}
}
