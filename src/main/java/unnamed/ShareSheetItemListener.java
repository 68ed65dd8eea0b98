package unnamed;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The share sheet of an album being made: a chosen row shares to its tag's app; the title row and
 * cancel only close the sheet.
 */
public class ShareSheetItemListener implements PageSelectCallback {
	final TAlbumPageActivity activity;
	final ArrayList<HashMap<String, Object>> items;

	public ShareSheetItemListener(TAlbumPageActivity activity, ArrayList<HashMap<String, Object>> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onPageSelected(int position) {
		if (position > 0) {
			TAlbumPageActivity.getShareSheet(activity).dismiss();
			String tag = (String) items.get(position).get(ActionMenu.KEY_TAG);
			if (tag != null) {
				TAlbumPageActivity.onShareSheetClicked(activity, tag);
			}
		}
	}

	@Override
	public void onSelectionCleared() {
		TAlbumPageActivity.getShareSheet(activity).dismiss();
	}
}
