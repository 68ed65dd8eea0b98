/*
 * Takes the selected photo URIs and the template resource id from saved state, or else from the
 * launching intent, and exposes them through getters. On first creation it adds
 * MagComposeLinkFragement to its container. A progress dialog can be shown while saving and is
 * dismissed by onSaveFinished.
 */
package com.obrora.activity.link;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.obrora.activity.FullscreenActivity;
import com.obrora.activity.compose.MagComposeLinkFragement;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The link (long strip) compose screen: hosts MagComposeLinkFragement with the photos that the
 * link picker hands over in "SelectedImageUriStrings" and the template in
 * "SelectedComposeInfoResId".
 */
public class LinkComposeActivity extends FullscreenActivity {
	private ArrayList<String> selectedImageUriStrings;
	private int composeInfoResId;
	private ProgressDialog processingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state wins over the intent, so a recreated screen keeps what it had.
		if (savedInstanceState != null) {
			selectedImageUriStrings = savedInstanceState.getStringArrayList("SelectedImageUriStrings");
			composeInfoResId = savedInstanceState.getInt("SelectedComposeInfoResId");
		} else {
			Intent intent = getIntent();
			selectedImageUriStrings = intent.getStringArrayListExtra("SelectedImageUriStrings");
			// 18 is used when the intent carries no template id.
			composeInfoResId = intent.getIntExtra("SelectedComposeInfoResId", 18);
		}
		// A missing list becomes an empty one, so the getter never returns null.
		if (selectedImageUriStrings == null) {
			selectedImageUriStrings = new ArrayList<String>();
		}
		setContentView(R.layout.activity_link_compose);
		// After recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.link_fragment_container, new MagComposeLinkFragement()).commit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("SelectedImageUriStrings", selectedImageUriStrings);
		outState.putInt("SelectedComposeInfoResId", composeInfoResId);
	}

	public ArrayList<String> getSelectedImageUriStrings() {
		return selectedImageUriStrings;
	}

	public int getComposeInfoResId() {
		return composeInfoResId;
	}

	public void showProcessingDialog() {
		// Kept so that onSaveFinished can dismiss it.
		processingDialog = ProgressDialog.show(this, null, getString(R.string.link_saving));
	}

	/** Called on the UI thread once the strip is written. */
	public void onSaveFinished() {
		// The reference is dropped after dismissing, so a second call does nothing.
		if (processingDialog != null) {
			processingDialog.dismiss();
			processingDialog = null;
		}
	}
}
