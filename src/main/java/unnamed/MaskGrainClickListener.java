package unnamed;

import android.view.View;

import com.valberex.lib.view.MaskGrainCellItemView;

/** A tap on one slot of a mask grain row: passes the slot's model (its image's tag) on. */
public class MaskGrainClickListener implements View.OnClickListener {
	final MaskGrainCellItemView cell;
	final View image;

	public MaskGrainClickListener(MaskGrainCellItemView cell, View image) {
		this.cell = cell;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		if (cell.mCallBack != null) {
			cell.mCallBack.MaskGrainItemViewClicked(image, (MaskGrainModel) image.getTag());
		}
	}
}
