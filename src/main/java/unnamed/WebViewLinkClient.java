/*
 * Web view client that keeps link navigation inside the same web view: it loads each requested URL
 * itself and returns true so the system does not handle it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrora.activity.FWebViewActivity;

public class WebViewLinkClient extends WebViewClient {
    final FWebViewActivity activity;

    public WebViewLinkClient(FWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
