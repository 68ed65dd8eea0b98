package unnamed;

import android.view.View;

/** Receives a tap on one bubble of a list row. */
public interface BubbleCellDelegate {
	void BubbleItemViewClicked(View view, BubbleItem item);
}
