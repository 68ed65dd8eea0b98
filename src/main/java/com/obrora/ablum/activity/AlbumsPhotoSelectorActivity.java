/*
 * Sets up the photo picker for one album page and, once enough photos are picked, starts the
 * compose screen with them. onCreate reads the album id, page id and photo count from the intent,
 * caps the selection at that count and styles the back and next buttons. The select and remove
 * callbacks keep the title showing how many photos are picked. onSelectionFinished gathers the
 * picked URIs, and onActivityResult closes the picker when the compose screen reports success.
 */
package com.obrora.ablum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.brinedor.photoselector.activity.PhotoSelectorActivity;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.PhotoItem;
import unnamed.PhotoSelectorButtonLargeLayoutListener;
import unnamed.PhotoSelectorButtonSmallLayoutListener;

/**
 * Photo picker of an album page: exactly the page's photo count ("SelectedComposeInfoImageCount"),
 * handed to AlbumsComposeActivity with the album ("SelectedAblumInfoId") and page
 * ("SelectedComposeInfoResId"); once the page is composed, it closes back to the album.
 */
public class AlbumsPhotoSelectorActivity extends PhotoSelectorActivity {
	private int albumInfoId;
	private int composeInfoResId;
	private int imageCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Missing extras give 0 for both ids and 1 for the photo count.
		albumInfoId = intent.getIntExtra("SelectedAblumInfoId", 0);
		composeInfoResId = intent.getIntExtra("SelectedComposeInfoResId", 0);
		imageCount = intent.getIntExtra("SelectedComposeInfoImageCount", 1);

		Button backBtn = (Button) findViewById(R.id.back_btn);
		backBtn.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoSelectorButtonLargeLayoutListener(this, backBtn));
		Button nextBtn = (Button) findViewById(R.id.photo_fragment).findViewById(R.id.next_btn);
		nextBtn.setBackgroundResource(R.drawable.next_blue_btn);
		nextBtn.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoSelectorButtonSmallLayoutListener(this, nextBtn));

		// The count fills the placeholder of the localized format, so the same text serves as
		// title and as the over-limit hint.
		String title = String.format(getResources().getString(R.string.select_link_photos), imageCount);
		setMaxSelectCount(imageCount);
		setSelectMode(2);
		setMaxSelectHint(title);
		setTitleText(title);
	}

	@Override
	public void onPhotoSelected(String decname, PhotoItem photoitem) {
		super.onPhotoSelected(decname, photoitem);
		// super runs first, so selectedPhotos already holds the new item. With 2 photos picked,
		// the title is the base text followed by (2).
		setTitleText(String.format(getResources().getString(R.string.select_link_photos), imageCount) + "(" + selectedPhotos.size() + ")");
	}

	@Override
	public void onPhotoRemoved(Object i) {
		super.onPhotoRemoved(i);
		// Same title rebuild as above, after super has removed the item.
		setTitleText(String.format(getResources().getString(R.string.select_link_photos), imageCount) + "(" + selectedPhotos.size() + ")");
	}

	@Override
	public void onSelectionFinished() {
		// With too few photos, the toast repeats the required count and the picker stays open.
		if (selectedPhotos.size() < getRequiredCount()) {
			Toast.makeText(this, String.format(getResources().getString(R.string.select_link_photos), imageCount), Toast.LENGTH_SHORT).show();
			return;
		}
		// URI strings are kept in selectedPhotos order.
		ArrayList<String> uris = new ArrayList<String>();
		for (PhotoItem item : selectedPhotos) {
			uris.add(item.uri.toString());
		}
		Intent intent = new Intent(this, AlbumsComposeActivity.class);
		intent.putExtra("SelectedAblumInfoId", albumInfoId);
		intent.putExtra("SelectedComposeInfoResId", composeInfoResId);
		intent.putStringArrayListExtra("SelectedImageUriStrings", uris);
		// Started for a result, so the picker can close once the compose screen finishes.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts here. A result other than RESULT_OK, such as backing out, keeps
		// the picker open so the choice can be changed.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}
}
