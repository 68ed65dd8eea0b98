package com.brinedor.photoselector.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.PhotoGridAdapter;
import unnamed.PhotoGridItemClickListener;
import unnamed.PhotoItem;

/**
 * Base photo picker: lists the device's photos (MediaStore, newest first) in a grid, lets the user
 * pick up to the limit that the subclass sets and hands the picks on in onSelectionFinished, which
 * the next button calls. Select mode 1 needs one photo at least, mode 2 exactly the limit.
 */
public class PhotoSelectorActivity extends Activity {
	protected ArrayList<PhotoItem> selectedPhotos = new ArrayList<PhotoItem>();
	private ArrayList<PhotoItem> photos;
	private int maxSelectCount = 9;
	private int selectMode = 1;
	private String maxSelectHint;
	private TextView titleView;
	private PhotoGridAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_selector);
		titleView = (TextView) findViewById(R.id.photo_title);
		photos = loadPhotos();
		adapter = new PhotoGridAdapter(this);
		GridView grid = (GridView) findViewById(R.id.photo_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new PhotoGridItemClickListener(this));
	}

	private ArrayList<PhotoItem> loadPhotos() {
		ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = getContentResolver().query(images,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(new PhotoItem(ContentUris.withAppendedId(images, cursor.getLong(0)), cursor.getString(1)));
			}
			cursor.close();
		}
		return list;
	}

	public static ArrayList<PhotoItem> getPhotos(PhotoSelectorActivity activity) {
		return activity.photos;
	}

	public static boolean isSelected(PhotoSelectorActivity activity, PhotoItem item) {
		return activity.selectedPhotos.contains(item);
	}

	/** A tap on a photo of the grid: unpicks a picked one, else picks it while under the limit. */
	public static void togglePhoto(PhotoSelectorActivity activity, int position) {
		PhotoItem item = activity.photos.get(position);
		int index = activity.selectedPhotos.indexOf(item);
		if (index >= 0) {
			activity.onPhotoRemoved(Integer.valueOf(index));
		} else if (activity.selectedPhotos.size() >= activity.maxSelectCount) {
			Toast.makeText(activity, activity.maxSelectHint, Toast.LENGTH_SHORT).show();
		} else {
			activity.onPhotoSelected(item.name, item);
		}
		activity.adapter.notifyDataSetChanged();
	}

	public void onPhotoSelected(String decname, PhotoItem photoitem) {
		selectedPhotos.add(photoitem);
	}

	public void onPhotoRemoved(Object i) {
		selectedPhotos.remove(((Integer) i).intValue());
	}

	/** Called by the next button; subclasses hand the picks on. */
	public void onSelectionFinished() {
	}

	public void nextBtnClicked(View v) {
		onSelectionFinished();
	}

	public void backBtnClicked(View v) {
		finish();
	}

	public ArrayList<Uri> getSelectedUris() {
		ArrayList<Uri> uris = new ArrayList<Uri>(selectedPhotos.size());
		for (PhotoItem item : selectedPhotos) {
			uris.add(item.uri);
		}
		return uris;
	}

	public int getRequiredCount() {
		return selectMode == 2 ? maxSelectCount : 1;
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setMaxSelectCount(int count) {
		maxSelectCount = count;
	}

	public void setSelectMode(int mode) {
		selectMode = mode;
	}

	public void setMaxSelectHint(String hint) {
		maxSelectHint = hint;
	}
}
