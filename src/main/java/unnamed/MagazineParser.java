/*
 * Turns one group's JSON into a MagazineGroup using opt reads, so absent keys give 0, false or
 * null instead of throwing.
 */
package unnamed;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one group of the library list: {"id":..,"pinned":..,"title":..,"name":..,"infos":[template, ...]}.
 */
public class MagazineParser {
	public static MagazineGroup parse(JSONObject obj) {
		MagazineGroup group = new MagazineGroup();
		group.id = obj.optInt("id");
		group.pinned = obj.optBoolean("pinned");
		group.title = obj.optString("title", null);
		// name falls back to title when it is absent, and titleKey always copies the title.
		group.name = obj.optString("name", group.title);
		group.titleKey = group.title;
		JSONArray infos = obj.optJSONArray("infos");
		// Entries in infos that are not objects are skipped, so count is the number of templates
		// actually parsed.
		for (int i = 0; infos != null && i < infos.length(); i++) {
			JSONObject info = infos.optJSONObject(i);
			if (info != null) {
				group.infos.add(TPhotoComposeInfo.fromJson(info));
			}
		}
		group.count = group.infos.size();
		return group;
	}
}
