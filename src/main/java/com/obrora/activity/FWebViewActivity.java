package com.obrora.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.WebViewLinkClient;

/**
 * Shows the web page given in "webUriString"; links on it open in the same view.
 */
public class FWebViewActivity extends FullscreenActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fwebview);
		WebView webView = (WebView) findViewById(R.id.fwebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewLinkClient(this));
		webView.loadUrl(getIntent().getStringExtra("webUriString"));
	}

	public void backBtnClicked(View view) {
		finish();
	}
}
