package com.obrora.activity.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;

import com.obrora.activity.FullscreenActivity;
import com.obrora.activity.ObroRaActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.GuideConfig;
import unnamed.GuideStartClickListener;

/**
 * First-run guide, opened once by the splash screen. Its start button, or four seconds without
 * it, opens the main screen, which finishes the guide through instance; it leaves "activity" =
 * "GuideViewActivity" and the companion-app choice in "isNeedGotoGuideView" for the main screen.
 */
public class GuideViewAcitivity extends FullscreenActivity {
	public static GuideViewAcitivity instance;
	private boolean started;
	private Handler handler;
	private GuideStartClickListener start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.guide_view);
		start = new GuideStartClickListener(this);
		findViewById(R.id.guide_start).setOnClickListener(start);
		handler = new Handler();
		handler.postDelayed(start, 4000);
	}

	public void gotoMainActivity() {
		if (started) {
			return;
		}
		started = true;
		boolean download = ((CheckBox) findViewById(R.id.guide_download_app)).isChecked();
		SharedPreferences.Editor editor = getSharedPreferences("isNeedGotoGuideView", MODE_PRIVATE).edit();
		editor.putString("activity", "GuideViewActivity");
		editor.putBoolean("isNeedDownloadApp" + GuideConfig.keySuffix, download);
		editor.commit();
		startActivity(new Intent(this, ObroRaActivity.class));
		overridePendingTransition(R.anim.fade, R.anim.hold);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			handler.removeCallbacks(start);
		}
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
