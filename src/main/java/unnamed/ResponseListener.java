package unnamed;

import org.json.JSONObject;

/**
 * Gets the answer of a JSON request: the HTTP status and the parsed body, or why it failed.
 */
public interface ResponseListener {
	void onSuccess(int status, JSONObject json);

	void onFailure(int status, String message);
}
