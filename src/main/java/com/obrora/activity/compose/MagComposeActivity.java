package com.obrora.activity.compose;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brinedor.global.SimpleDialogFragment;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.obrora.activity.FullscreenActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppManager;
import unnamed.MagComposeBackClickListener;
import unnamed.MagComposeDiscardListener;
import unnamed.MagComposeSaveClickListener;

/**
 * Host of the magazine compose. It is started with the photos ("SelectedImageUriStrings", content
 * or file URIs as strings); the template is the one the library put in AppManager's composeInfo,
 * or the one of "SelectedComposeInfoResId" among the local and downloaded templates, or without
 * either a random local template for that many photos. It shows MagComposeFragement under a bar
 * with back and save, and asks before leaving edited work.
 */
public class MagComposeActivity extends FullscreenActivity {
	private static final int MAX_PHOTO_SIZE = 1280;

	private ArrayList<String> selectedImageUriStrings;
	private int selectedComposeInfoResId;
	private TPhotoComposeInfo composeInfo;
	private final ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private boolean edited;
	private MagComposeFragement fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mag_compose_activity);
		Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		edited = savedInstanceState != null && savedInstanceState.getBoolean("MagComposeEdited");
		if (source != null) {
			selectedImageUriStrings = source.getStringArrayList("SelectedImageUriStrings");
			selectedComposeInfoResId = source.getInt("SelectedComposeInfoResId");
		}
		if (selectedImageUriStrings != null) {
			for (String uri : selectedImageUriStrings) {
				Bitmap bitmap = decodePhoto(Uri.parse(uri));
				if (bitmap != null) {
					bitmaps.add(bitmap);
				}
			}
		}
		composeInfo = findComposeInfo(selectedComposeInfoResId);
		findViewById(R.id.mag_btn_back).setOnClickListener(new MagComposeBackClickListener(this));
		findViewById(R.id.mag_btn_save).setOnClickListener(new MagComposeSaveClickListener(this));

		fragment = new MagComposeFragement();
		getSupportFragmentManager().beginTransaction().replace(R.id.materials_contrainer, fragment)
				.commitAllowingStateLoss();
	}

	private TPhotoComposeInfo findComposeInfo(int resId) {
		TPhotoComposeInfo info = AppManager.getInstance().composeInfo;
		if (info != null && (resId == 0 || info.resId == resId)) {
			return info;
		}
		List<TPhotoComposeInfo> all = new ArrayList<TPhotoComposeInfo>(AppManager.getInstance().getComposeManager().getLocalComposeInfos());
		all.addAll(AppManager.getInstance().getComposeManager().getAllOnlineInfos());
		List<TPhotoComposeInfo> fitting = new ArrayList<TPhotoComposeInfo>();
		for (TPhotoComposeInfo candidate : all) {
			if (resId != 0 && candidate.resId == resId) {
				return candidate;
			}
			if (candidate.imageCount == bitmaps.size()) {
				fitting.add(candidate);
			}
		}
		return resId != 0 || fitting.isEmpty() ? null : fitting.get(new Random().nextInt(fitting.size()));
	}

	/** Reads a photo at most MAX_PHOTO_SIZE on its longer side; null if it can't be read. */
	private Bitmap decodePhoto(Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = 1;
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PHOTO_SIZE) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("SelectedImageUriStrings", selectedImageUriStrings);
		outState.putInt("SelectedComposeInfoResId", selectedComposeInfoResId);
		outState.putBoolean("MagComposeEdited", edited);
	}

	@Override
	protected void onDestroy() {
		for (Bitmap bitmap : bitmaps) {
			bitmap.recycle();
		}
		bitmaps.clear();
		super.onDestroy();
	}

	public TPhotoComposeInfo getComposeInfo() {
		return composeInfo;
	}

	public List<Bitmap> getBitmaps() {
		return bitmaps;
	}

	public void setTitleBarVisible(boolean visible) {
		findViewById(R.id.mag_title_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** A text was changed: the work counts as edited; the bar comes back if asked. */
	public void onTextInputConfirmed(boolean showTitleBar) {
		edited = true;
		setTitleBarVisible(showTitleBar);
	}

	public void onTextInputCancelled(boolean showTitleBar) {
		setTitleBarVisible(showTitleBar);
	}

	public void saveCompose() {
		fragment.saveCompose();
	}

	/** With edited work, asks first whether to leave it. */
	@Override
	public void onBackPressed() {
		if (!edited) {
			finish();
			return;
		}
		SimpleDialogFragment dialog = new SimpleDialogFragment();
		dialog.setTitleHidden(true);
		dialog.setMessage(getString(R.string.mag_discard_message));
		dialog.setDownloadText(getString(R.string.mag_discard_confirm));
		dialog.setListener(new MagComposeDiscardListener(this));
		dialog.show(getSupportFragmentManager(), "discard");
	}
}
