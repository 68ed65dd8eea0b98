package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TileListView;

/**
 * Click listener that, for any clicked view, tells the tile list its snapshots type button was
 * pressed.
 */
public class SnapshotsTypeClickListener implements View.OnClickListener {
	final TileListView listView;

	public SnapshotsTypeClickListener(TileListView view) {
		this.listView = view;
	}

	public void onClick(View btn) {
		listView.typeButttonsClicked(listView.btnSnapshots);
	}
}
