/*
 * Feeds the share entry screen a successful response and checks what it does with it. The compose
 * info placed on AppManager supplies the share style, recorded as a true hasSharedID_ flag for
 * style 7 in the shareStyleID preferences. It also supplies the rid 42, sent as shareInfoId in a
 * broadcast, and the screen then finishes.
 */
package com.obrora.activity.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void aSuccessfulShareIsRecordedAndReported() {
		Application app = RuntimeEnvironment.getApplication();
		TPhotoComposeInfo info = new TPhotoComposeInfo();
		info.rid = 42;
		info.shareStyleID = "7";
		// The info is set before the activity is built, so it is in place when the response
		// arrives.
		AppManager.getInstance().composeInfo = info;
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

		BaseResp resp = new BaseResp();
		resp.errCode = BaseResp.ErrCode.ERR_OK;
		activity.onResp(resp);

		assertTrue(app.getSharedPreferences("shareStyleID", 0).getBoolean("hasSharedID_7", false));
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("ACTION_MAG_MATERIAL_SHARETOWECHAT", broadcast.getAction());
		assertEquals(42, broadcast.getIntExtra("shareInfoId", 0));
		assertTrue(activity.isFinishing());
	}
}
