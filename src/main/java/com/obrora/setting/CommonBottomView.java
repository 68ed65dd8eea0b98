/*
 * Inflates the bottom bar layout into itself and hooks its new-folder button to a
 * NewFolderClickListener made with this view. A screen registers its CreateFolderListener through
 * setOnClickCreateFolderListener.
 */
package com.obrora.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CreateFolderListener;
import unnamed.NewFolderClickListener;

/**
 * Bottom bar of the folder picker with its "new folder" button, which asks for a name.
 */
public class CommonBottomView extends FrameLayout {
	public CreateFolderListener createFolderListener;

	public CommonBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.common_bottom_view, this, true);
		// The click listener is built once, here, with this view.
		findViewById(R.id.btn_new_folder).setOnClickListener(new NewFolderClickListener(this));
	}

	public void setOnClickCreateFolderListener(CreateFolderListener listener) {
		createFolderListener = listener;
	}
}
