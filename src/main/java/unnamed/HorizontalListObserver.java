package unnamed;

import android.database.DataSetObserver;

import com.brinedor.comlib.ui.HorizontalListView;

/**
 * Rebuilds a HorizontalListView when its adapter's data change.
 */
public class HorizontalListObserver extends DataSetObserver {
	final HorizontalListView view;

	public HorizontalListObserver(HorizontalListView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.reload();
	}
}
