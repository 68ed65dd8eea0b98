package unnamed;

import android.view.View;

import com.obrora.ablum.AblumlibItemView;

/**
 * A tap on a style cell's picture, passed to the cell's listener with the cell's style.
 */
public class ItemClickListener implements View.OnClickListener {
	final AblumlibItemView view;

	public ItemClickListener(AblumlibItemView view, Void unused) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.lisener != null) {
			view.lisener.onItemClicked(view, view.getDataItem());
		}
	}
}
