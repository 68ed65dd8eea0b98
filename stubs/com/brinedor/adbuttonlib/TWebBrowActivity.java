/*
 * Stand-in for the ad library's in-app browser: it names the page given in "webUriString" and
 * loads nothing, as no outside address may be called here.
 */
package com.brinedor.adbuttonlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TWebBrowActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("webUriString"));
		setContentView(text);
	}
}
