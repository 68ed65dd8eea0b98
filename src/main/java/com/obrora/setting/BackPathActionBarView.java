/*
 * Inflates its bar layout into itself and wires the back and save buttons to click listener
 * objects made with this bar. It also holds the BackPathListener that a screen sets and lets the
 * screen set the title and hide the save button.
 */
package com.obrora.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.BackPathListener;
import unnamed.BackTopLayerClickListener;
import unnamed.SaveButtonClickListener;

/**
 * Action bar of the save-folder screens: a back button, the folder name and a save button that a
 * screen may hide.
 */
public class BackPathActionBarView extends FrameLayout {
	public BackPathListener listener;
	private TextView titleView;
	private View saveButton;

	public BackPathActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attached to this view, so the bar's widgets become its children and the lookups below
		// find them.
		LayoutInflater.from(context).inflate(R.layout.back_path_action_bar, this, true);
		titleView = (TextView) findViewById(R.id.back_path_title);
		saveButton = findViewById(R.id.back_path_save);
		findViewById(R.id.back_path_back).setOnClickListener(new BackTopLayerClickListener(this));
		saveButton.setOnClickListener(new SaveButtonClickListener(this));
	}

	public void setBackTopLayerListener(BackPathListener listener) {
		this.listener = listener;
	}

	public void saveButtomIsShow(boolean show) {
		// GONE frees the button's space instead of leaving a gap.
		saveButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setTextViewText(String text) {
		// Shows the folder name.
		titleView.setText(text);
	}
}
