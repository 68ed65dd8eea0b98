package unnamed;

import android.view.View;

import com.valberex.lib.view.BubbleCellItemView;

/** A tap on one slot of a bubble row: passes the slot's bubble (its image's tag) on. */
public class BubbleCellClickListener implements View.OnClickListener {
	final BubbleCellItemView cell;
	final View image;

	public BubbleCellClickListener(BubbleCellItemView cell, View image) {
		this.cell = cell;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		if (cell.mCallBack != null) {
			cell.mCallBack.BubbleItemViewClicked(image, (BubbleItem) image.getTag());
		}
	}
}
