/*
 * Checks how recommendation lists are parsed and how the horizontal recommend view reacts to an
 * entry. The first test registers one app as installed, then expects its entry to launch it and
 * the uninstalled app's entry to show a confirm dialog; the second checks that a function entry is
 * parsed.
 */
package com.brinedor.recommendapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSureDialog;

@RunWith(RobolectricTestRunner.class)
public class RecommendHorizontalRecyerViewTest {
	/**
	 * Three entries: an installed app, a missing app that asks first, and an entry of type 5,
	 * which the parser drops, leaving two.
	 */
	private static final String LIST = "{\"title_en\":\"More apps\",\"recommendInfos\":["
			+ "{\"sourceTypeId\":1,\"resId\":7,\"schemeUrl\":\"com.example.installed\",\"sourceText_EN\":\"Installed\"},"
			+ "{\"sourceTypeId\":1,\"resId\":8,\"schemeUrl\":\"com.example.missing\",\"needDlg\":true,"
			+ "\"dlgText_en\":\"Get it?\",\"adUrl\":\"market://details?id=com.example.missing\"},"
			+ "{\"sourceTypeId\":5}]}";

	@Test
	public void installedAppOpensAndMissingAppAsks() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Only used for the expected package name in the check below.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.example.installed");
		ComponentName main = new ComponentName("com.example.installed", "com.example.installed.Main");
		// A launcher activity in the shadow package manager makes this package count as installed;
		// the second app gets none, so it counts as missing.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main,
				new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
		RecommendListInfo list = new RecommendListInfo();
		list.copyFromGson(new JSONObject(LIST));
		assertEquals(2, list.recommendInfos.size());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecommendHorizontalRecyerView view = new RecommendHorizontalRecyerView(activity);
		view.setHListData(list.recommendInfos);
		view.handleRecommendAppInfo((RecommendAppInfo) list.recommendInfos.get(0));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(launch.getPackage(), started.getComponent().getPackageName());

		// The missing app's entry has needDlg set, so a confirm dialog is shown instead of a
		// launch.
		view.handleRecommendAppInfo((RecommendAppInfo) list.recommendInfos.get(1));
		assertTrue(ShadowDialog.getLatestDialog() instanceof AppSureDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void functionEntryWithoutATypeIsListed() throws Exception {
		RecommendListInfo list = new RecommendListInfo();
		list.copyFromGson(new JSONObject("{\"title_en\":\"Tools\",\"recommendInfos\":["
				+ "{\"sourceTypeId\":0,\"sourceId\":\"collage\"}]}"));
		assertEquals(1, list.recommendInfos.size());
		assertEquals("collage", ((RecommendFuncInfo) list.recommendInfos.get(0)).sourceId);
	}
}
