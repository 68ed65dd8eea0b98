/*
 * Click handler for album list rows that reads the AlbumItem stored as the clicked view's tag. In
 * selection mode it toggles the row's checked state, both on screen through the adapter and on the
 * item. Otherwise it hands the item to the adapter's listener. Clicks do nothing while no listener
 * is set.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.model.TMyAblumListAdapter;

public class AlbumItemClickListener implements View.OnClickListener {
    final TMyAblumListAdapter adapter;

    private AlbumItemClickListener(TMyAblumListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The marker argument is ignored.
     */
    public AlbumItemClickListener(TMyAblumListAdapter adapter, PageFooterMarker marker) {
        this(adapter);
    }

    public void onClick(View view) {
        if (this.adapter.mLisener != null) {
            Object tag = view.getTag();
            if (tag != null) {
                if (tag instanceof AlbumItem) {
                    AlbumItem item = (AlbumItem) tag;
                    if (this.adapter.mLisener.isSelectionMode()) {
                        this.adapter.setCheckStateByView(view, !item.isChecked(), this.adapter.mLisener.isSelectionMode());
                        item.setChecked(item.isChecked() ? false : true);
                    } else {
                        this.adapter.mLisener.onItemClicked((AlbumItem) tag);
                    }
                }

            }
        }
    }
}
