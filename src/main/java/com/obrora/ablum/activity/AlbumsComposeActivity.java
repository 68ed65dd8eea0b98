/*
 * Sets up the album page editor. onCreate reads the style, page and photo URIs from the intent and
 * resolves the album and page through TAblumManager. It wires the header buttons and the two tip
 * overlays to listener classes, attaches or finds the compose fragment, and starts location
 * updates. The fragment and listeners read this state back through the getters and static
 * accessors, and onDestroy stops any location updates that were registered.
 */
package com.obrora.ablum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.obrora.ablum.TAblumManager;
import com.obrora.activity.FullscreenActivity;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumInfo;
import unnamed.AlbumsComposeActivityCancelListener;
import unnamed.AlbumsComposeActivityBackClickListener;
import unnamed.AlbumsComposeActivityHideViewClickListener;
import unnamed.AlbumsComposeActivityDoneClickListener;
import unnamed.AlbumsComposeActivityHelpClickListener;
import unnamed.AlbumsComposeActivityTouchHider;
import unnamed.AlbumsComposeLocationListener;

/**
 * Puts the photos picked for one album page into the page's masks. Started by the album photo
 * picker with the extras "SelectedAblumInfoId" (the style), "SelectedComposeInfoResId" (the page)
 * and "SelectedImageUriStrings" (the photos' URIs, as strings). Its AlbumsComposeFragement
 * composes the page and broadcasts it as "AlbumsComposeFinished".
 */
public class AlbumsComposeActivity extends FullscreenActivity {
	private static final String TAG = "AlbumsComposeActivity";
	/**
	 * Static, so one manager is shared by every instance and stays set after the activity is
	 * destroyed; requestLocation overwrites it on each creation.
	 */
	public static LocationManager locationManager;
	/**
	 * Null when registering failed, which tells onDestroy there is nothing to remove.
	 */
	public LocationListener locationListener;
	private AlbumInfo albumInfo;
	private TPhotoComposeInfo composeInfo;
	private int composeIndex;
	private ArrayList<String> photoUris;
	private AlbumsComposeFragement fragment;
	private ProgressDialog processingDialog;
	private View clickHiddenView, touchHiddenView;
	private boolean edited;

	// Accessors used by the listener classes.
	public static String getLogTag(AlbumsComposeActivity activity) {
		return TAG;
	}

	public static View getClickHiddenView(AlbumsComposeActivity activity) {
		return activity.clickHiddenView;
	}

	public static View getTouchHiddenView(AlbumsComposeActivity activity) {
		return activity.touchHiddenView;
	}

	/** The back button: leaves the page as it was. */
	public static void handleBackClick(AlbumsComposeActivity activity, View v) {
		activity.finish();
	}

	/** The done button: composes the page. */
	public static void handleDoneClick(AlbumsComposeActivity activity, View v) {
		// The fragment does the composing; the activity only forwards the tap.
		AlbumsComposeFragement.handleConfirmClick(activity.fragment);
	}

	/** The help button: shows how to move a photo. */
	public static void handleHelpClick(AlbumsComposeActivity activity, View v) {
		activity.clickHiddenView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_compose);
		// A missing extra defaults to 0, and that value is passed on to TAblumManager unchanged.
		int albumId = getIntent().getIntExtra("SelectedAblumInfoId", 0);
		int resId = getIntent().getIntExtra("SelectedComposeInfoResId", 0);
		albumInfo = TAblumManager.instance().getTAblumInfoById(albumId);
		composeInfo = TAblumManager.instance().getComposeInfoById(albumId, resId);
		composeIndex = TAblumManager.instance().getComposeIndexById(albumId, resId);
		photoUris = getIntent().getStringArrayListExtra("SelectedImageUriStrings");
		// An absent list becomes an empty one, so getPhotoUris never returns null.
		if (photoUris == null) {
			photoUris = new ArrayList<String>();
		}

		findViewById(R.id.btn_cancel).setOnClickListener(new AlbumsComposeActivityBackClickListener(this));
		findViewById(R.id.btn_save).setOnClickListener(new AlbumsComposeActivityDoneClickListener(this));
		findViewById(R.id.btn_help).setOnClickListener(new AlbumsComposeActivityHelpClickListener(this));
		clickHiddenView = findViewById(R.id.helpTipView);
		clickHiddenView.setOnClickListener(new AlbumsComposeActivityHideViewClickListener(this));
		touchHiddenView = findViewById(R.id.tipView);
		touchHiddenView.setOnTouchListener(new AlbumsComposeActivityTouchHider(this));

		// On a fresh start a new fragment is added and committed at once with commitNow, so it
		// exists before requestLocation runs. After recreation, the fragment manager restores the
		// old one, and adding another would put a second fragment in the frame.
		if (savedInstanceState == null) {
			fragment = new AlbumsComposeFragement();
			getSupportFragmentManager().beginTransaction().add(R.id.composeFrameLayout, fragment).commitNow();
		} else {
			fragment = (AlbumsComposeFragement) getSupportFragmentManager().findFragmentById(R.id.composeFrameLayout);
		}
		requestLocation();
	}

	/** One location fix for the page's place; none without the permission or a provider. */
	private void requestLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new AlbumsComposeLocationListener(this);
		// requestLocationUpdates throws without the location permission or when the provider is
		// unavailable; the catch then leaves the listener null.
		try {
			// A minimum time and distance of 0 ask for updates as often as the provider gives
			// them.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
		} catch (Exception e) {
			locationListener = null;
		}
	}

	@Override
	protected void onDestroy() {
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	public AlbumInfo getAlbumInfo() {
		return albumInfo;
	}

	public TPhotoComposeInfo getComposeInfo() {
		return composeInfo;
	}

	public ArrayList<String> getPhotoUris() {
		return photoUris;
	}

	public int getComposeIndex() {
		return composeIndex;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	/** The finished page at the album's page size, 640x960. */
	public Bitmap composeBitmap(Bitmap bitmap) {
		// A bitmap already 640x960 is returned as is. Any other size is stretched to it without
		// keeping its aspect ratio; for example, 600x600 becomes 640x960.
		if (bitmap.getWidth() == 640 && bitmap.getHeight() == 960) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, 640, 960, true);
	}

	public void showProcessingDialog() {
		// The null check keeps at most one dialog at a time, and a finishing activity gets none
		// because its window is going away.
		if (processingDialog == null && !isFinishing()) {
			// The dialog is indeterminate and cancelable; cancelling it calls the cancel listener
			// with this activity.
			processingDialog = ProgressDialog.show(this, "", getString(R.string.album_processing), true, true,
					new AlbumsComposeActivityCancelListener(this));
		}
	}

	public void hideProcessingDialog() {
		if (processingDialog != null) {
			processingDialog.dismiss();
			// Cleared so that the next showProcessingDialog can create a new dialog.
			processingDialog = null;
		}
	}
}
