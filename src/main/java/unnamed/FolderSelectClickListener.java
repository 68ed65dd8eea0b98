package unnamed;

import android.view.View;

import com.obrora.setting.FileAdapter;

/**
 * A folder row's select box: makes that folder the save folder.
 */
public class FolderSelectClickListener implements View.OnClickListener {
	final FileAdapter adapter;
	final int position;

	public FolderSelectClickListener(FileAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		adapter.selectFolder(position);
	}
}
