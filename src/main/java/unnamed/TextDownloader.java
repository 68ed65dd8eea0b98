/*
 * Fetches a URL's body as text on a two-thread pool and reports it through a TextDownloadCallback
 * on the thread that created the downloader. downloadText queues a TextDownloadTask, which calls
 * fetchText through callFetchText and posts a success or error runnable to the handler. The
 * download type set on an instance is shared by all of its downloads and is read when each result
 * is delivered. Unlike the image downloader, it uses the URL as given and never retries.
 */
package unnamed;

import android.os.Handler;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import opens.components.http.EOnlineDownType;

public class TextDownloader {
    final Handler handler = new Handler();
    protected int timeout = 5000;
    EOnlineDownType downloadType;
    /**
     * Two threads, so up to two fetches can run at the same time.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    // Gives the download task access to the private fetch method
    static String callFetchText(TextDownloader textDownloader, String url) {
        return textDownloader.fetchText(url);
    }

    public void setDownloadType(EOnlineDownType downloadType) {
        this.downloadType = downloadType;
    }

    public void downloadText(String url, TextDownloadCallback callback) {
        TextDownloadTask downloadTask = new TextDownloadTask(this, url, callback);
        executor.submit(downloadTask);
    }

    /**
     * Returns null on a status other than 200, or when an exception is caught and logged.
     */
    private String fetchText(String url) {
        String fetchResult = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading are both bounded by the 5 s timeout.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int responseCode = connection.getResponseCode();
            InputStream inputStream = null;
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
            }
            if (responseCode == HttpURLConnection.HTTP_OK
                    && inputStream != null) {
                try {
                    fetchResult = readStream(inputStream);
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
        return fetchResult;
    }

    /**
     * Reads line by line and appends a newline after each line, so every line ending becomes "\n"
     * and the result ends with one even if the body did not; an empty body gives an empty string;
     * decoding uses the platform default charset.
     */
    private String readStream(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder builder = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        }
        return builder.toString();
    }
}
