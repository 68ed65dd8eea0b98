package unnamed;

import com.calmedex.ResourceOnlineLibrary.compose.manage.ManageAdapter;
import com.calmedex.model.res.TResInfo;

import java.util.Comparator;

/**
 * Orders the managed resources by id, newest (highest) first.
 */
public class ManageItemComparator implements Comparator<TResInfo> {
	final ManageAdapter adapter;

	public ManageItemComparator(ManageAdapter adapter) {
		this.adapter = adapter;
	}

	public int compare(TResInfo a, TResInfo b) {
		return b.resId - a.resId;
	}
}
