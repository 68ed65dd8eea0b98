/*
 * Handles the magazine list's library request. The progress bar is hidden on both success and
 * failure, and only a response that parses is cached under json_newMagLibrary and shown in the
 * pager.
 */
package unnamed;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obrora.activity.library.activity.NewMagListActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The server's library list for the magazine list: cached, parsed and shown; the progress goes
 * either way.
 */
public class ListResponseHandler extends JsonHttpResponseHandler {
	final NewMagListActivity activity;

	public ListResponseHandler(NewMagListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		NewMagListActivity.getProgressBar(activity).setVisibility(View.GONE);
		// A response that fails to parse is neither cached nor shown, so the cache keeps whatever
		// it held before.
		if (NewMagListActivity.parseLibraryJson(activity, response)) {
			NewMagListActivity.getCache(activity).putJson("json_newMagLibrary", response);
			NewMagListActivity.showPagerFor(activity);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		NewMagListActivity.getProgressBar(activity).setVisibility(View.GONE);
	}
}
