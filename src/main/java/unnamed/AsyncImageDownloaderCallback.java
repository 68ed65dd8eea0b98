/*
 * Receives an asynchronous download's outcome: an error, or the URL with its bytes.
 */
package unnamed;

public interface AsyncImageDownloaderCallback {
    public void onError(Exception error);

    public void onSuccess(String url, byte[] data);
}
