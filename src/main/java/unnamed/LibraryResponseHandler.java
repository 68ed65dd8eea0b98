package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obrora.activity.library.activity.NewMagLibraryActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The server's template library list: cached for the next visits, then merged into the screen.
 */
public class LibraryResponseHandler extends JsonHttpResponseHandler {
	final NewMagLibraryActivity activity;

	public LibraryResponseHandler(NewMagLibraryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		if (NewMagLibraryActivity.parseLibraryJson(activity, response)) {
			NewMagLibraryActivity.getCache(activity).putJson("json_newMagLibrary", response);
		}
	}
}
