/*
 * Reacts to choices in an album selection popup held by the page activity. A pick at position 1 or
 * later closes the popup and clears the activity's reference to it. If the position also lies
 * inside items, that row's ITEM_KEY string goes to the activity's selectItem. Clearing the
 * selection only closes the popup and clears the reference.
 */
package unnamed;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PageSelectListener implements PageSelectCallback {
    final TMyAlbumPageActivity activity;
    final ArrayList items;

    public PageSelectListener(TMyAlbumPageActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is ignored and leaves the popup open.
        if (position > 0) {
            if (TMyAlbumPageActivity.getAlbumSelection(activity) != null) {
                TMyAlbumPageActivity.getAlbumSelection(activity).dismiss();
                TMyAlbumPageActivity.setAlbumSelection(activity, null);
                if (position < items.size()) {
                    HashMap item = (HashMap) items.get(position);
                    if (item != null && item.containsKey(AlbumSelection.ITEM_KEY)) {
                        String value = (String) item.get(AlbumSelection.ITEM_KEY);
                        TMyAlbumPageActivity.selectItem(activity, value);
                    }
                }
            }
        }

    }

    @Override
    public void onSelectionCleared() {
        if (TMyAlbumPageActivity.getAlbumSelection(activity) != null) {
            TMyAlbumPageActivity.getAlbumSelection(activity).dismiss();
            TMyAlbumPageActivity.setAlbumSelection(activity, null);
        }

    }
}
