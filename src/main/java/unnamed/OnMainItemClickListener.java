package unnamed;

import android.view.View;

/**
 * Receives a click on a main-page item by its name ("obrora", "library", "jalmetro",
 * "music_book", "next_page", "prev_page").
 */
public interface OnMainItemClickListener {
	void onItemClicked(View view, String itemName);
}
