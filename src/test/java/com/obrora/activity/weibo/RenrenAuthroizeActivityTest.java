/*
 * Checks the sign-in web page and the upload guard. The first test hands the web view's client the
 * redirect address and expects it to take over the load, store the signed-in status and token in
 * the settings preferences, and close the screen. The second marks the account signed in without a
 * token and points the share source at an empty photo file. It then presses send and expects the
 * screen to close with the error toast formatted with 200.
 */
package com.obrora.activity.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.obrora.activity.ShareEditActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ShareImageSource;

@RunWith(RobolectricTestRunner.class)
public class RenrenAuthroizeActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences setting = app.getSharedPreferences("com.calmedex.android.CalmedexSetting", 0);

	@Test
	public void theRedirectPageSignsIn() {
		RenrenAuthroizeActivity activity = Robolectric.buildActivity(RenrenAuthroizeActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.wv_renren);

		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				"renren://authorized#access_token=token1&expires_in=3600"));
		assertEquals(1, setting.getInt("com.calmedex.android.weibo.renren_status", 0));
		assertEquals("token1", setting.getString("com.calmedex.android.weibo.renren_token", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anUploadWithoutAnAccountIsRefused() throws Exception {
		// Only the status is stored and no token is, which is what the test name calls uploading
		// without an account.
		setting.edit().putInt("com.calmedex.android.weibo.renren_status", 1).commit();
		File photo = new File(app.getFilesDir(), "photo.jpg");
		photo.createNewFile();
		ShareImageSource.getInstance().setImagePath(photo.getPath());
		ShareEditActivity activity = Robolectric.buildActivity(ShareEditActivity.class).setup().get();
		activity.sendBtnClicked(null);
		// Waits up to 100 rounds of 20 ms, idling the main looper so results posted to it run.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		assertEquals(app.getString(R.string.renren_error, 200), ShadowToast.getTextOfLatestToast());
	}
}
