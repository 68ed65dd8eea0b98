/*
 * Runs the ad request against a local ad API server and checks the parsed ad, the cached answer
 * and the ad manager's filtering. requestFromTheAdApi installs and starts the server, resets the
 * cache time and the manager's list, requests, then polls the manager until an ad appears.
 */
package com.brinedor.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
		// Runs after each test so no server outlives it and the next test starts fresh.
		LocalServer.stop();
	}

	/** Asks the local ad API past the five-minute window and waits for the first ad. */
	private static FotoAPIAdsInfo requestFromTheAdApi(Context context) throws Exception {
		AdApiServer.install();
		LocalServer.start();
		FotoAPIAdServer.getInstance().clearCacheTime(context);
		FotoAPIAdsManager.instance().clearInfoList();

		FotoAPIAdServer.getInstance().requestAPIAds(context);
		FotoAPIAdsInfo info = null;
		// Polls up to 100 times at 50 ms, about five seconds, since the request answers
		// asynchronously.
		for (int i = 0; i < 100 && info == null; i++) {
			Thread.sleep(50);
			info = FotoAPIAdsManager.instance().getfilterAPIInfo();
		}
		return info;
	}

	@Test
	public void adsFromTheAdApiAreParsedAndCached() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FotoAPIAdsInfo info = requestFromTheAdApi(context);

		assertNotNull(info);
		assertEquals("Ad for " + context.getPackageName(), info.getTitle());
		assertEquals(context.getPackageName(), info.getAppid());
		// The API's answer is also stored in DataCache under this key, with its status field.
		assertEquals(1, DataCache.getInstance(context).getJson("FotoAPIAdServer_Infos").getInt("status"));
	}

	@Test
	public void aRestartWithinFiveMinutesShowsTheCachedAds() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertNotNull(requestFromTheAdApi(context));
		// With the server stopped and the list emptied, an ad can only come from the cache of the
		// request just made.
		LocalServer.stop();
		FotoAPIAdsManager.instance().clearInfoList();

		FotoAPIAdServer.getInstance().requestAPIAds(context);

		// Checked right after the call with no waiting, so within five minutes the cached ads are
		// expected to be loaded synchronously.
		assertNotNull(FotoAPIAdsManager.instance().getfilterAPIInfo());
	}

	@Test
	public void adsComeRoundAgainPastALastAdForOtherVersions() {
		FotoAPIAdsManager manager = FotoAPIAdsManager.instance();
		manager.clearInfoList();
		FotoAPIAdsInfo shown = new FotoAPIAdsInfo();
		FotoAPIAdsInfo oldPhonesOnly = new FotoAPIAdsInfo();
		// The test expects this ad, limited to OS versions 14 to 23, to be skipped on the test
		// device, so both calls land on the first ad again.
		oldPhonesOnly.minOsVer = "14";
		oldPhonesOnly.maxOsVer = "23";
		manager.addInfotoList(shown);
		manager.addInfotoList(oldPhonesOnly);

		assertSame(shown, manager.getfilterAPIInfo());
		assertSame(shown, manager.getfilterAPIInfo());
	}
}
