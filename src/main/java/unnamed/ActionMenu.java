/*
 * Builds a dialog anchored to the bottom of the screen with one centered text row per item map, in
 * list order, then a cancel row. Each row's click listener carries that row's index, or -1 for
 * cancel, to onRowClicked. onRowClicked then forwards it to the single PageSelectCallback that any
 * of the three setters stored.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * An action sheet at the bottom of the screen: one row per map (its title, and optionally text
 * color, text size, background and tag) and a cancel row. A chosen row's position goes to the
 * listener, a cancel to its onSelectionCleared.
 */
public class ActionMenu extends Dialog implements AlbumSelection {
	public static final String KEY_TITLE = "title";
	public static final String KEY_TEXT_COLOR = "textColor";
	/**
	 * Alias of KEY_TEXT_COLOR: both names read the same map entry.
	 */
	public static final String KEY_COLOR = KEY_TEXT_COLOR;
	public static final String KEY_TEXT_SIZE = "textSize";
	public static final String KEY_BACKGROUND = "background";
	/**
	 * Alias of KEY_BACKGROUND, so an icon entry becomes the row's background drawable.
	 */
	public static final String KEY_ICON = KEY_BACKGROUND;
	/**
	 * Same string as ITEM_KEY. Row building never reads it, so it only travels in the caller's
	 * map.
	 */
	public static final String KEY_TAG = ITEM_KEY;

	private PageSelectCallback listener;

	public ActionMenu(Context context, ArrayList<HashMap<String, Object>> items) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(240, 240, 240));
		// Row i gets position i, so a tap on the third map reports 2.
		for (int i = 0; i < items.size(); i++) {
			layout.addView(row(context, items.get(i), i));
		}
		HashMap<String, Object> cancel = new HashMap<String, Object>();
		cancel.put(KEY_TITLE, context.getString(R.string.cancel));
		// Position -1 is how onRowClicked tells the cancel row from real rows.
		layout.addView(row(context, cancel, -1));
		setContentView(layout);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private TextView row(Context context, HashMap<String, Object> item, int position) {
		TextView text = new TextView(context);
		text.setText(String.valueOf(item.get(KEY_TITLE)));
		text.setGravity(Gravity.CENTER);
		int pad = AppUtils.dpToPx(context, 12);
		text.setPadding(pad, pad, pad, pad);
		// Size and color entries must be Integer, or the cast throws. The size is in sp, with a
		// default of 18.
		text.setTextSize(item.containsKey(KEY_TEXT_SIZE) ? (Integer) item.get(KEY_TEXT_SIZE) : 18);
		text.setTextColor(item.containsKey(KEY_TEXT_COLOR) ? (Integer) item.get(KEY_TEXT_COLOR) : Color.BLACK);
		if (item.containsKey(KEY_BACKGROUND)) {
			text.setBackgroundResource((Integer) item.get(KEY_BACKGROUND));
		}
		text.setOnClickListener(new ActionMenuRowClickListener(this, position));
		return text;
	}

	/** A row was tapped: its position, or -1 for cancel, goes to the listener. */
	public void onRowClicked(int position) {
		// Without a listener, any row just closes the menu. With one, the menu stays open and the
		// listener decides what happens.
		if (listener == null) {
			dismiss();
		} else if (position < 0) {
			listener.onSelectionCleared();
		} else {
			listener.onPageSelected(position);
		}
	}

	public void setSelectListener(PageSelectCallback listener) {
		this.listener = listener;
	}

	public void setListener(PageSelectCallback listener) {
		this.listener = listener;
	}

	public void setOnItemClickListener(PageSelectCallback listener) {
		this.listener = listener;
	}
}
