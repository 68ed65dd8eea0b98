package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TileListView;

/**
 * Click listener that, for any clicked view, tells the tile list its travel type button was
 * pressed.
 */
public class TravelTypeClickListener implements View.OnClickListener {
	final TileListView listView;

	public TravelTypeClickListener(TileListView view) {
		this.listView = view;
	}

	public void onClick(View btn) {
		listView.typeButttonsClicked(listView.btnTravel);
	}
}
