package unnamed;

import android.view.View;

import com.valberex.lib.view.TBubbleActionView;

/** Passes a click on a button of the bubble toolbar to the toolbar. */
public class BubbleFlipVerticalListener implements View.OnClickListener {
	final TBubbleActionView view;

	public BubbleFlipVerticalListener(TBubbleActionView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.actionButtonClicked(v);
	}
}
