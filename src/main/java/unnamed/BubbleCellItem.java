package unnamed;

import java.util.ArrayList;

/** One row of the bubble list: up to three bubbles. */
public class BubbleCellItem {
	public ArrayList<BubbleItem> items;
}
