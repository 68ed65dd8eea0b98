package unnamed;

import android.view.View;

import com.valberex.lib.view.TBubbleListView;

/** Shows the cut-off bubbles in the bubble list. */
public class CutoffTypeClickListener implements View.OnClickListener {
	final TBubbleListView view;

	public CutoffTypeClickListener(TBubbleListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.typeButttonsClicked(view.btnCutoff);
	}
}
