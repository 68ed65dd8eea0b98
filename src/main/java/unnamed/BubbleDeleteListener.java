package unnamed;

import android.view.View;

import com.valberex.lib.view.TBubbleActionView;

/** Passes a click on a button of the bubble toolbar to the toolbar. */
public class BubbleDeleteListener implements View.OnClickListener {
	final TBubbleActionView view;

	public BubbleDeleteListener(TBubbleActionView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.actionButtonClicked(v);
	}
}
