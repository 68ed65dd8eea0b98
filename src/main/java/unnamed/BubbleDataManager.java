package unnamed;

import android.graphics.RectF;

import com.valberex.lib.BUBBLE_TYPE;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/** The built-in bubbles and text stickers, by type. */
public class BubbleDataManager {
	private static BubbleDataManager instance;
	private final ArrayList<BubbleItem> items = new ArrayList<BubbleItem>();

	public static BubbleDataManager getInstance() {
		if (instance == null) {
			instance = new BubbleDataManager();
		}
		return instance;
	}

	public static BubbleDataManager instance() {
		return getInstance();
	}

	private BubbleDataManager() {
		RectF inner = new RectF(0.15f, 0.2f, 0.85f, 0.7f);
		RectF whole = new RectF(0.1f, 0.1f, 0.9f, 0.9f);
		int[] full = {R.drawable.bubble_full_1, R.drawable.bubble_full_2, R.drawable.bubble_full_3};
		int[] cutoff = {R.drawable.bubble_cutoff_1, R.drawable.bubble_cutoff_2, R.drawable.bubble_cutoff_3};
		int[] sticker = {R.drawable.sticker_text_1, R.drawable.sticker_text_2, R.drawable.sticker_text_3};
		for (int i = 0; i < 3; i++) {
			items.add(new BubbleItem(BUBBLE_TYPE.BUBBLE_FULL, full[i], inner));
			items.add(new BubbleItem(BUBBLE_TYPE.BUBBLE_CUTOFF, cutoff[i], inner));
			items.add(new BubbleItem(BUBBLE_TYPE.BUBBLE_STICKER_TEXT, sticker[i], whole));
		}
	}

	public ArrayList<BubbleItem> getItems(BUBBLE_TYPE type) {
		ArrayList<BubbleItem> list = new ArrayList<BubbleItem>();
		for (BubbleItem item : items) {
			if (item.type == type) {
				list.add(item);
			}
		}
		return list;
	}

	public ArrayList<BubbleItem> getItemsByType(BUBBLE_TYPE type) {
		return getItems(type);
	}
}
