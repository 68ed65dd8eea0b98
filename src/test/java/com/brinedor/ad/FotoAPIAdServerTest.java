package com.brinedor.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import localserver.AdApiServer;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataCache;

@RunWith(RobolectricTestRunner.class)
public class FotoAPIAdServerTest {

	@After
	public void stopServer() {
		LocalServer.stop();
	}

	@Test
	public void adsFromTheAdApiAreParsedAndCached() throws Exception {
		AdApiServer.install();
		LocalServer.start();
		Context context = RuntimeEnvironment.getApplication();
		FotoAPIAdServer.getInstance().clearCacheTime(context);
		FotoAPIAdsManager.instance().clearInfoList();

		FotoAPIAdServer.getInstance().requestAPIAds(context);
		FotoAPIAdsInfo info = null;
		for (int i = 0; i < 100 && info == null; i++) {
			Thread.sleep(50);
			info = FotoAPIAdsManager.instance().getfilterAPIInfo();
		}

		assertNotNull(info);
		assertEquals("Ad for " + context.getPackageName(), info.getTitle());
		assertEquals(context.getPackageName(), info.getAppid());
		assertEquals(1, DataCache.getInstance(context).getJson("FotoAPIAdServer_Infos").getInt("status"));
	}
}
