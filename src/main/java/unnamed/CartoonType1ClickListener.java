package unnamed;

import android.view.View;

import com.valberex.lib.view.TCartoonActionView;

/** Passes a click on the cartoon bar's button 1 to the bar. */
public class CartoonType1ClickListener implements View.OnClickListener {
	final TCartoonActionView view;

	public CartoonType1ClickListener(TCartoonActionView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.actionButtonClicked(view.btnType1);
	}
}
