/*
 * Callback contract with three notifications: finished, a progress rate and a text message.
 */
package unnamed;

public interface ExtractCallback {
    void onFinished();

    void onProgress(int rate);

    void onMessage(String message);
}
