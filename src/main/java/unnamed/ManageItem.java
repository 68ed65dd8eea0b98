package unnamed;

import com.calmedex.model.res.TResInfo;

import java.util.ArrayList;

/**
 * One row of the material management grid: up to three resources.
 */
public class ManageItem {
	public ArrayList<TResInfo> items;
}
