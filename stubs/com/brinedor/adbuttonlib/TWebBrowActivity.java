/*
 * Stand-in for the ad library's in-app browser: it is the app's own web screen, FWebViewActivity,
 * which loads the page given in "webUriString" in a WebView.
 */
package com.brinedor.adbuttonlib;

import com.obrora.activity.FWebViewActivity;

public class TWebBrowActivity extends FWebViewActivity {
}
