/*
 * Clears the hidden flag on every filter held by the manager list's adapter and redraws the list;
 * this click writes nothing to preferences.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import com.calmedex.imagelib.filter.TImageFilterInfo;
import com.obrora.activity.FilterManagerActivity;
import com.obrora.activity.commonview.FilterAdapter;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * "Select all" of the filter manager: marks every filter of its list as shown.
 */
public class SelectAllClickListener implements View.OnClickListener {
	final FilterManagerActivity activity;

	public SelectAllClickListener(FilterManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FilterAdapter adapter = (FilterAdapter) ((ListView) activity.findViewById(R.id.manager_list)).getAdapter();
		// The adapter is null before the list has one, and the click then does nothing.
		if (adapter != null) {
			for (TImageFilterInfo info : adapter.arrayFilters) {
				info.isHide = false;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
