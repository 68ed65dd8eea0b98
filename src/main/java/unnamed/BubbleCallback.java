package unnamed;

import com.valberex.lib.BUBBLE_TAG;

/** Receives a bubble picked in a bubble or sticker list. */
public interface BubbleCallback {
	void bubbleItemViewClicked(BubbleTextRender render, BubbleItem item, BUBBLE_TAG tag);
}
