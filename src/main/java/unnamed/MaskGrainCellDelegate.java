package unnamed;

import android.view.View;

/** Receives a tap on one mask grain of a list row. */
public interface MaskGrainCellDelegate {
	void MaskGrainItemViewClicked(View view, MaskGrainModel model);
}
