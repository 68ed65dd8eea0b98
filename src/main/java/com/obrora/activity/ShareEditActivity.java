/*
 * Shows the image held by ShareImageSource next to a caption field. On send, it either starts
 * RenrenShareTask or opens the sign-in screen, depending on a stored sign-in status. The static
 * getters give the task the caption field and the status messages.
 */
package com.obrora.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obrora.activity.weibo.RenrenAuthroizeActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.RenrenShareTask;
import unnamed.ShareImageSource;

/**
 * Writes the caption of a photo shared to Renren and sends it: signed in, the photo is uploaded;
 * otherwise the Renren sign-in screen opens first.
 */
public class ShareEditActivity extends FullscreenActivity {
	private EditText captionEdit;

	public static String getUploadingMessage(ShareEditActivity activity) {
		return activity.getString(R.string.renren_uploading);
	}

	public static EditText getCaptionEdit(ShareEditActivity activity) {
		return activity.captionEdit;
	}

	public static String getSuccessMessage(ShareEditActivity activity) {
		return activity.getString(R.string.renren_share_succeed);
	}

	public static String getFailureMessage(ShareEditActivity activity) {
		return activity.getString(R.string.renren_share_failed);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_edit);
		captionEdit = (EditText) findViewById(R.id.share_caption);
		String path = ShareImageSource.getInstance().getImagePath();
		// Without a stored path no preview is set; with one, the file is decoded at full size.
		if (path != null) {
			((ImageView) findViewById(R.id.share_preview)).setImageBitmap(BitmapFactory.decodeFile(path));
		}
	}

	public void sendBtnClicked(View view) {
		// The status defaults to 0 when it was never stored, so only a stored 1 starts the upload.
		int renrenlogin = getSharedPreferences("com.calmedex.android.CalmedexSetting", 0)
				.getInt("com.calmedex.android.weibo.renren_status", 0);
		if (renrenlogin == 1) {
			new RenrenShareTask(this, this).execute(new String[0]);
		} else {
			// Nothing is uploaded by this call; only the sign-in screen opens.
			startActivity(new Intent(this, RenrenAuthroizeActivity.class));
		}
	}

	public void backBtnClicked(View view) {
		finish();
	}
}
