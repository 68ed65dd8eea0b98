/*
 * Click listener that, for any clicked view, tells the tile list its food type button was pressed.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TileListView;

public class FoodTypeClickListener implements View.OnClickListener {
	final TileListView listView;

	public FoodTypeClickListener(TileListView view) {
		this.listView = view;
	}

	public void onClick(View btn) {
		listView.typeButttonsClicked(listView.btnFood);
	}
}
