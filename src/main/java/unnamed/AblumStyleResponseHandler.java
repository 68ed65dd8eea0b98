/*
 * Handles the style-list HTTP reply. It decodes the bytes as UTF-8 JSON and hands them to the
 * activity to load, and it caches them only if that load succeeded. A failed request changes
 * neither the list nor the cache.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.obrora.ablum.activity.TAblumStyleActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The album server's style list: kept in the data cache when it loads into the list.
 */
public class AblumStyleResponseHandler extends AsyncHttpResponseHandler {
	final TAblumStyleActivity activity;

	public AblumStyleResponseHandler(TAblumStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] data) {
		try {
			JSONObject json = new JSONObject(new String(data, "UTF-8"));
			if (TAblumStyleActivity.loadFromJson(activity, json)) {
				// The key is the cache file's name, so a reader must use this exact string. A
				// reply the activity rejects leaves the earlier cached copy in place.
				TAblumStyleActivity.getDataCache(activity).putJson("json_newAblumLibrary", json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable error) {
	}
}
