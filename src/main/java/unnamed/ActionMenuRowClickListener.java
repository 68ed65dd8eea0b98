package unnamed;

import android.view.View;

/**
 * A row of an action menu: tells the menu its position (-1 for the cancel row).
 */
public class ActionMenuRowClickListener implements View.OnClickListener {
	final ActionMenu menu;
	final int position;

	public ActionMenuRowClickListener(ActionMenu menu, int position) {
		this.menu = menu;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		menu.onRowClicked(position);
	}
}
