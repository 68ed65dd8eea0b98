package unnamed;

import android.view.View;

import com.valberex.lib.view.TCartoonActionView;

/** Passes a click on the cartoon bar's button 3 to the bar. */
public class CartoonType3ClickListener implements View.OnClickListener {
	final TCartoonActionView view;

	public CartoonType3ClickListener(TCartoonActionView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.actionButtonClicked(view.btnType3);
	}
}
