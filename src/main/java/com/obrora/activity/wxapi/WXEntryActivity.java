/*
 * Receives callbacks from the WeChat SDK and acts on them. Each launching or new intent goes to
 * IWXAPI.handleIntent, which calls back onReq or onResp. A successful response records the shared
 * style and broadcasts the outcome, then the activity finishes whatever the result. A share-result
 * receiver is registered in onStart and unregistered in onStop.
 */
package com.obrora.activity.wxapi;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.obrora.activity.FullscreenActivity;
import com.obrora.activity.ObroRaActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import unnamed.ShareResultReceiver;
import unnamed.AppManager;

public class WXEntryActivity extends FullscreenActivity implements IWXAPIEventHandler {
	private static String appId = "YOUR_WECHAT_APP_ID";
	private static String appSecret = "YOUR_WECHAT_APP_SECRET";
	private IWXAPI wxApi;
	private BroadcastReceiver shareReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		wxApi = WXAPIFactory.createWXAPI(this, appId, true);
		wxApi.handleIntent(getIntent(), this);
		// Created here, before onStart, so registerShareReceiver always has a receiver instance to
		// register.
		shareReceiver = new ShareResultReceiver(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the stored intent makes getIntent return the latest one rather than the one
		// that first started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		// Only a message request from WeChat opens the main activity, and every other request type
		// is ignored.
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			Intent intent = new Intent();
			intent.setClass(WXEntryActivity.this, ObroRaActivity.class);
			startActivity(intent);
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			TPhotoComposeInfo composeInfo = AppManager.getInstance().composeInfo;
			if (null != composeInfo) {
				// Empty and "0" IDs are skipped. For example, shareStyleID "12" stores
				// hasSharedID_12 = true under the shareStyleID preferences.
				if (composeInfo.shareStyleID != null && !composeInfo.shareStyleID.equals("") && !composeInfo.shareStyleID.equalsIgnoreCase("0")) {
					SharedPreferences prefs = getSharedPreferences("shareStyleID", MODE_PRIVATE);
					SharedPreferences.Editor ed = prefs.edit();
					ed.putBoolean("hasSharedID_" + AppManager.getInstance().composeInfo.shareStyleID, true);
					ed.commit();
				}
				Intent intent = new Intent("ACTION_MAG_MATERIAL_SHARETOWECHAT");
				intent.putExtra("sharesucceed", true);
				intent.putExtra("shareInfoId", composeInfo.rid);
				sendBroadcast(intent);
			}

			// Cleared even when composeInfo was already null, so each stored compose info is used
			// for at most one successful share.
			AppManager.getInstance().composeInfo = null;
			break;
		default:
			break;
		}

		// Reached for every error code, so a failed or cancelled share also closes this screen.
		this.finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		registerShareReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Matches the registration in onStart. Unregistering a receiver that is not registered
		// throws IllegalArgumentException, so the two calls must stay paired.
		unregisterReceiver(shareReceiver);
	}

	public void registerShareReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_MAG_MATERIAL_SHARETOWECHAT");
		registerReceiver(shareReceiver, intentFilter);
	}
}
