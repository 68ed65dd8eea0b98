package unnamed;

import java.util.ArrayList;

/** One row of the mask grain list: up to three models. */
public class MaskGrainCellItem {
	public ArrayList<MaskGrainModel> items;
}
