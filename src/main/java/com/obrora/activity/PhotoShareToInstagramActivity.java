package com.obrora.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.BitmapUtil;
import unnamed.InstagramPhotoEditDelegate;
import unnamed.ResultCallback;
import unnamed.ShareManager;

/**
 * Makes a square image for Instagram from a photo that is not square ("kimageuri"): the photo
 * fitted on white, black, a colour or a blur of itself, or cropped to fill; the square is saved as
 * a new photo and handed to Instagram.
 */
public class PhotoShareToInstagramActivity extends FullscreenActivity implements InstagramPhotoEditDelegate,
		ResultCallback {
	InstagramPhotoEditView editView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_instagram);
		editView = (InstagramPhotoEditView) findViewById(R.id.instagram_edit_view);
		editView.setInstagramPhotoEditDelegate(this);
		editView.createViewWithPath(Uri.parse(getIntent().getStringExtra("kimageuri")).getPath());
	}

	@Override
	public void onBlurRequested(Bitmap bitmap) {
		editView.setBlurImage(BitmapUtil.blur(bitmap, 20));
	}

	@Override
	public void onEditCanceled() {
		finish();
	}

	@Override
	public void onEditFinished(Bitmap bitmap) {
		ShareManager.shareBitmapToInstagram(this, bitmap, "sync_instagram", null, null, this);
	}

	/** The square was handed to Instagram (or Instagram is missing): this screen is done. */
	@Override
	public void onResult(Object result) {
		finish();
	}
}
