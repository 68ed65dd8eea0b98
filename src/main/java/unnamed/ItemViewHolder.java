/*
 * Holds the tile view that FavWaterFallAdapter stores and reads back through the static accessors.
 * getItemView gives null until setItemView has run on that holder.
 */
package unnamed;

import com.calmedex.ResourceOnlineLibrary.compose.ObroRaItemView;
import com.obrora.activity.model.FavWaterFallAdapter;

/**
 * The view of one waterfall tile of FavWaterFallAdapter.
 */
public class ItemViewHolder {
	final FavWaterFallAdapter adapter;
	private ObroRaItemView itemView;

	public ItemViewHolder(FavWaterFallAdapter adapter) {
		this.adapter = adapter;
	}

	public static void setItemView(ItemViewHolder holder, ObroRaItemView view) {
		holder.itemView = view;
	}

	public static ObroRaItemView getItemView(ItemViewHolder holder) {
		return holder.itemView;
	}
}
