/*
 * Builds each row of the font list as a plain TextView, read straight from the FontManager list.
 * Count and items therefore follow that list at the moment of each call, and the list view only
 * redraws rows when it is told the data changed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the font list: each font's title in its own face; an online font that is not
 * downloaded yet is shown grey in the default face.
 */
public class FontListAdapter extends BaseAdapter {
	private final Context context;

	public FontListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return FontManager.getInstance().getFontList().size();
	}

	@Override
	public Object getItem(int position) {
		return FontManager.getInstance().getFontList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A convertView is reused only when it is a TextView; every property is set again below,
		// so nothing from the row's earlier font carries over.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setMinHeight(AppUtils.dpToPx(context, 44));
		row.setPadding(AppUtils.dpToPx(context, 16), 0, 0, 0);
		row.setTextSize(18);
		FontInfo font = (FontInfo) getItem(position);
		boolean available = FontManager.getInstance().isFontAvailable(font);
		Typeface typeface = available ? FontManager.getInstance().loadTypeface(font) : null;
		// loadTypeface may give null even for an available font, and the row then falls back to
		// the default face.
		row.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
		row.setTextColor(available ? Color.BLACK : Color.GRAY);
		// The highlight follows the ListView's checked state, so parent must be a ListView, or the
		// cast throws ClassCastException.
		boolean checked = ((android.widget.ListView) parent).isItemChecked(position);
		row.setBackgroundColor(checked ? 0x3300A0FF : Color.TRANSPARENT);
		row.setText(font.title);
		return row;
	}
}
