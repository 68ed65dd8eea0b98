package com.brinedor.global;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import unnamed.FontInfo;
import unnamed.FontListAdapter;
import unnamed.FontManager;
import unnamed.FontNameListener;

/**
 * The font list of the text input: every font of FontManager, each title in its own face; a tap
 * marks the font and passes it to the callback.
 */
public class FontTFontView extends ListView implements AdapterView.OnItemClickListener {
	private FontNameListener callback;
	private FontInfo lastSelectedFont;
	private final FontListAdapter adapter;

	public FontTFontView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		adapter = new FontListAdapter(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public void setCallback(FontNameListener callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FontInfo font = FontManager.getInstance().getFontList().get(position);
		setFontSelected(font);
		if (callback != null) {
			callback.onFontSelected(font);
		}
	}

	/** Marks the font's row; null or an unknown font clears the mark. */
	public void setFontSelected(FontInfo fontInfo) {
		clearChoices();
		int index = FontManager.getInstance().getFontList().indexOf(fontInfo);
		if (index >= 0) {
			setItemChecked(index, true);
		}
		adapter.notifyDataSetChanged();
	}

	public void refreshFontList() {
		adapter.notifyDataSetChanged();
	}

	public void setLastSelectedFont(FontInfo fontInfo) {
		lastSelectedFont = fontInfo;
	}

	public void setLastFontSelected() {
		setFontSelected(lastSelectedFont);
	}
}
