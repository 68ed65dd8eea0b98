package unnamed;

import android.view.View;

import com.valberex.lib.view.TBubbleListView;

/** Shows the full bubbles in the bubble list. */
public class FullTypeClickListener implements View.OnClickListener {
	final TBubbleListView view;

	public FullTypeClickListener(TBubbleListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.typeButttonsClicked(view.btnFull);
	}
}
