/*
 * Sets the inherited photo picker to allow up to 9 photos and keeps the title count in step with
 * each selection and removal. On finish it sends the picked URIs as strings to MagComposeActivity,
 * together with the collage type the picker was started with.
 */
package com.obrora.activity.photoselector;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.brinedor.photoselector.activity.PhotoSelectorActivity;
import com.obrora.activity.compose.MagComposeActivity;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.PhotoItem;

/**
 * Photo picker of the main screen's magazine button: one to 9 photos, handed to MagComposeActivity
 * in "SelectedImageUriStrings" with the "lib_collageType" that the main screen gave.
 */
public class InstaRandomPhotoSelectorActivity extends PhotoSelectorActivity {
	private static final int MAX_COUNT = 9;
	private int collageType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0, the ordinal of CollageType.COLLAGE_MAGZINE, when the extra is missing.
		collageType = getIntent().getIntExtra("lib_collageType", 0);
		((Button) findViewById(R.id.photo_fragment).findViewById(R.id.next_btn)).setBackgroundResource(R.drawable.next_blue_btn);
		setMaxSelectCount(MAX_COUNT);
		setSelectMode(1);
		// The "N" in the hint text is replaced by the limit, 9.
		setMaxSelectHint(getResources().getString(R.string.photo_selected_Max).replace("N", String.valueOf(MAX_COUNT)));
		updateTitle();
	}

	private void updateTitle() {
		// For example, three picked photos give the title text followed by "(3)".
		setTitleText(getResources().getString(R.string.select_photos) + "(" + selectedPhotos.size() + ")");
	}

	@Override
	public void onPhotoSelected(String decname, PhotoItem photoitem) {
		super.onPhotoSelected(decname, photoitem);
		updateTitle();
	}

	@Override
	public void onPhotoRemoved(Object i) {
		super.onPhotoRemoved(i);
		updateTitle();
	}

	@Override
	public void onSelectionFinished() {
		// Below the required count a toast is shown and the picker stays open.
		if (selectedPhotos.size() < getRequiredCount()) {
			Toast.makeText(this, getResources().getString(R.string.photo_selected_zero), Toast.LENGTH_SHORT).show();
			return;
		}
		ArrayList<String> uris = new ArrayList<String>();
		// The URIs keep the order of selectedPhotos.
		for (PhotoItem item : selectedPhotos) {
			uris.add(item.uri.toString());
		}
		Intent intent = new Intent(this, MagComposeActivity.class);
		intent.putStringArrayListExtra("SelectedImageUriStrings", uris);
		intent.putExtra("lib_collageType", collageType);
		// The picker is not finished, so going back from the compose screen returns to it.
		startActivity(intent);
	}
}
