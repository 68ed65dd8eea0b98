/*
 * Binds a list of folder paths to recycled rows, each showing the folder's name and a check box
 * ticked for the current save folder. A tick goes through selectFolder, which asks
 * SelectedFolderCallback whether the folder can be used. If it can, the folder is reported to the
 * callback and made current. The callback must be set before any tick.
 */
package com.obrora.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.FolderSelectClickListener;
import unnamed.SelectedFolderCallback;

/**
 * Rows of the folder picker: a folder's name and a box that makes it the save folder; the box of
 * the current save folder is ticked.
 */
public class FileAdapter extends BaseAdapter {
	private final Context context;
	private final int resource;
	/**
	 * Full paths. A null list shows no rows.
	 */
	private ArrayList<String> folders;
	private String currentPathName;
	private SelectedFolderCallback callback;

	public FileAdapter(Context context, int resource, ArrayList<String> folders) {
		this.context = context;
		this.resource = resource;
		this.folders = folders;
	}

	public void setOnSelectedBtnItemCall(SelectedFolderCallback callback) {
		this.callback = callback;
	}

	public void setCurrentPathName(String path) {
		currentPathName = path;
	}

	public void updateItems(ArrayList<String> items) {
		folders = items;
		notifyDataSetChanged();
	}

	/**
	 * Makes the folder at position the save folder, unless the callback finds it unusable.
	 */
	public void selectFolder(int position) {
		String path = folders.get(position);
		// An unusable folder shows a toast and leaves the current folder unchanged.
		if (callback.isFolderUnavailable(path)) {
			Toast.makeText(context, R.string.current_folder_not_open, Toast.LENGTH_SHORT).show();
		} else {
			callback.onFolderSelected(path);
			currentPathName = path;
		}
		// Redraws in either case, so a box ticked on an unusable folder goes back to unticked.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return folders == null ? 0 : folders.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this needs a non-null list.
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Inflated only when no recycled row is offered.
			row = LayoutInflater.from(context).inflate(resource, parent, false);
		}
		String path = folders.get(position);
		((TextView) row.findViewById(R.id.folder_name)).setText(new File(path).getName());
		CheckBox select = (CheckBox) row.findViewById(R.id.folder_select);
		select.setChecked(path.equals(currentPathName));
		// Reset on every bind, because a recycled row may now show another position.
		select.setOnClickListener(new FolderSelectClickListener(this, position));
		return row;
	}
}
