/*
 * Click listener that, for any clicked view, tells the tile list its default type button was
 * pressed.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TileListView;

public class DefaultTypeClickListener implements View.OnClickListener {
	final TileListView listView;

	public DefaultTypeClickListener(TileListView view) {
		this.listView = view;
	}

	public void onClick(View btn) {
		listView.typeButttonsClicked(listView.btnDefault);
	}
}
