/*
 * Receives a text download's result or error, tagged with the download type.
 */
package unnamed;

import opens.components.http.EOnlineDownType;

public interface TextDownloadCallback {
    public void onError(EOnlineDownType type, Error error);

    public void onSuccess(EOnlineDownType type, String xmlStr);
}
