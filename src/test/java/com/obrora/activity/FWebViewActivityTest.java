/*
 * Checks that the web-view screen loads the address given in the "webUriString" extra. It also
 * checks that a link followed through the view's WebViewClient is loaded into the same WebView.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

@RunWith(RobolectricTestRunner.class)
public class FWebViewActivityTest {

	@Test
	public void showsThePageAndFollowsItsLinksInPlace() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FWebViewActivity.class)
				.putExtra("webUriString", "file:///android_asset/help.html");
		FWebViewActivity activity = Robolectric.buildActivity(FWebViewActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.fwebview);
		assertEquals("file:///android_asset/help.html", shadowOf(webView).getLastLoadedUrl());

		// Calling shouldOverrideUrlLoading directly acts as a tapped link. The shadow records the
		// last loaded URL, so the assertion shows the activity reloads that link in its own view.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/next.html");
		assertEquals("file:///android_asset/next.html", shadowOf(webView).getLastLoadedUrl());
	}
}
