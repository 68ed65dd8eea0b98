package com.obrora.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The base of every screen: a support fragment activity shown full screen, without a title.
 */
public class FullscreenActivity extends FragmentActivity {
	/** Whether this screen may show the full-screen ad; the splash screen turns it off. */
	protected boolean isNeedFullScreenAd = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}
}
