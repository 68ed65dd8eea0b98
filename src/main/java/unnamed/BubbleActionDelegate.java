package unnamed;

import com.valberex.lib.BUBBLE_ACTION;

/** Receives the action picked on a bubble's toolbar. */
public interface BubbleActionDelegate {
	void bubbleActionViewClicked(BUBBLE_ACTION action);
}
