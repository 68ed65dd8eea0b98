package unnamed;

import android.graphics.RectF;

import com.valberex.lib.BUBBLE_TYPE;

/**
 * One bubble or text sticker: its drawable and the part of it (fractions of its size) where the
 * text goes.
 */
public class BubbleItem {
	public BUBBLE_TYPE type;
	public int imageRes;
	public RectF textRect;

	public BubbleItem(BUBBLE_TYPE type, int imageRes, RectF textRect) {
		this.type = type;
		this.imageRes = imageRes;
		this.textRect = textRect;
	}
}
