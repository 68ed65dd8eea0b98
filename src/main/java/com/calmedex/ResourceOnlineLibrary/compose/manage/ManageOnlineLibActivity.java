/*
 * Hands the downloaded templates from the compose manager to the material fragment, which is built
 * and added only on a first launch.
 */
package com.calmedex.ResourceOnlineLibrary.compose.manage;

import android.os.Bundle;

import com.obrora.activity.FullscreenActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppManager;
import unnamed.CancelClickListener;

/**
 * Material management: lists the downloaded templates (ManageMaterialFragement) so the user can
 * delete them.
 */
public class ManageOnlineLibActivity extends FullscreenActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_online_lib);
		findViewById(R.id.manage_back).setOnClickListener(new CancelClickListener(this));
		// After a recreation the fragment manager restores the earlier fragment itself, so adding
		// one here again would stack a second list.
		if (savedInstanceState == null) {
			ManageMaterialFragement fragment = new ManageMaterialFragement();
			// getAllOnlineInfos returns a new list each call, so what the fragment removes from
			// its own list leaves the manager's list as it was.
			fragment.resInfoList.addAll(AppManager.getInstance().getComposeManager().getAllOnlineInfos());
			getSupportFragmentManager().beginTransaction().add(R.id.manage_container, fragment).commit();
		}
	}
}
