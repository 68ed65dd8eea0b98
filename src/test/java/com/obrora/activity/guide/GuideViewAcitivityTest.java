/*
 * Robolectric tests of the guide screen's hand-off to the main screen. Pressing start must launch
 * the main activity and record in shared preferences that the guide ran and whether the companion
 * app was ticked. Building the main activity from that intent must then finish the guide. With the
 * companion app ticked, the main screen must queue one DownloadManager request and store its id,
 * and a finished download must lead to an install intent for the saved file. Each test builds the
 * guide first and then the main activity from the intent the guide started.
 */
package com.obrora.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrora.activity.ObroRaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.GuideConfig;

@RunWith(RobolectricTestRunner.class)
public class GuideViewAcitivityTest {

	@Test
	public void startButtonOpensTheMainScreenWhichClosesTheGuide() {
		GuideViewAcitivity guide = Robolectric.buildActivity(GuideViewAcitivity.class).setup().get();
		guide.findViewById(R.id.guide_start).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(ObroRaActivity.class.getName(), next.getComponent().getClassName());
		// Mode 0 is Context.MODE_PRIVATE; the guide writes to this preference file when start is
		// pressed.
		SharedPreferences prefs = guide.getSharedPreferences("isNeedGotoGuideView", 0);
		assertEquals("GuideViewActivity", prefs.getString("activity", ""));
		// The default is true, so this passes only if the guide actually wrote false for the
		// unticked box under the suffixed key.
		assertFalse(prefs.getBoolean("isNeedDownloadApp" + GuideConfig.keySuffix, true));

		// Building the main activity from the guide's own intent is the step expected to finish
		// the guide and clear its static instance.
		ObroRaActivity main = Robolectric.buildActivity(ObroRaActivity.class, next).setup().get();
		assertEquals(true, guide.isFinishing());
		assertNull(GuideViewAcitivity.instance);
		// With the companion box unticked, the main screen starts no further activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void tickedCompanionAppIsDownloadedByTheMainScreen() {
		GuideViewAcitivity guide = Robolectric.buildActivity(GuideViewAcitivity.class).setup().get();
		// The box is ticked before start, so the start click records the choice and hands it to
		// the main screen.
		guide.findViewById(R.id.guide_download_app).performClick();
		guide.findViewById(R.id.guide_start).performClick();
		ObroRaActivity main = Robolectric.buildActivity(ObroRaActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
		DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(manager).getRequestCount());
		// The id held by the poll task must equal the one saved under "downloadID"; the -1 default
		// makes a missing value fail.
		assertEquals(main.downloadPollTask.downloadId, main.getSharedPreferences("SystemDownloadTask", 0).getLong("downloadID", -1));
	}

	@Test
	public void downloadedCompanionAppIsOfferedForInstall() throws Exception {
		GuideViewAcitivity guide = Robolectric.buildActivity(GuideViewAcitivity.class).setup().get();
		guide.findViewById(R.id.guide_download_app).performClick();
		guide.findViewById(R.id.guide_start).performClick();
		ObroRaActivity main = Robolectric.buildActivity(ObroRaActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
		DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
		// Creates a file at the queued request's destination, so the download's target exists on
		// disk.
		File apk = new File(shadowOf(shadowOf(manager).getRequest(main.downloadPollTask.downloadId)).getDestination().getPath());
		apk.createNewFile();
		// Drains the activities already started, so the next read returns only what the finish
		// callback starts.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}

		main.onDownloadFinished(1);
		Intent install = shadowOf(main).getNextStartedActivity();
		// This MIME type is the standard Android type for an installable package.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}
}
