/*
 * Click listener that, for any clicked view, tells the tile list its check-in type button was
 * pressed.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TileListView;

public class CheckInTypeClickListener implements View.OnClickListener {
	final TileListView listView;

	public CheckInTypeClickListener(TileListView view) {
		this.listView = view;
	}

	public void onClick(View btn) {
		listView.typeButttonsClicked(listView.btnCheckIn);
	}
}
