/*
 * Inflates a layout with a list, a text field and an OK button, and shows TSelectItem entries
 * through a SimpleAdapter bound to title and detail fields. SetDataItems copies each item's title,
 * detail and data into a map in listdata and refreshes the adapter. Tapping a row hands that row's
 * data object to the SubmitCallback set by setDelete. The OK button gets a
 * CommonItemSubmitListener built with this view, and the text field is filled by setDefaultText.
 */
package com.jalmetro.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.jalmetro.activity.model.data.TSelectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CommonItemSubmitListener;
import unnamed.SubmitCallback;

public class TCommonItemListView extends FrameLayout implements
		AdapterView.OnItemClickListener {
public static final String TEXT_EDIT_RETURN = "TEXT_EDIT_RETURN";
	public static final String TEXT_EDIT_DEFAULT = "TEXT_EDIT_DEFAULT";
	public static final String TEXT_EDIT_ITEMS = "TEXT_EDIT_ITEMS";
	public static String defaultText = null;
	public static int defaultPosition;
	public static Object result_data_item = null;
	private String TAG = "TCommonItemListView";
	private ListView mListView;
	/**
	 * The adapter reads this list by reference, so it is only cleared and refilled in place and
	 * never replaced, with notifyDataSetChanged called after each change.
	 */
	private ArrayList<HashMap<String, Object>> listdata = new ArrayList<HashMap<String, Object>>(
			0);
	private SimpleAdapter mAdapter;
	public EditText mEditTextContent;
	private Button mBtnOK;
	/**
	 * Set through setDelete; while it is null, row taps do nothing.
	 */
	public SubmitCallback mCallBack;
	
	public TCommonItemListView(Context context) {
		super(context);

		// Inflating with this view as root attaches the layout's children directly, so the
		// findViewById calls below can find them.
		View.inflate(getContext(),
				R.layout.jalmetro_commonlist_view, this);

		mListView = (ListView) this.findViewById(R.id.listview);
		
		init();
		
		
	}
	public TCommonItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		View.inflate(getContext(),
				R.layout.jalmetro_commonlist_view, this);

		init();
	}

	public TCommonItemListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		View.inflate(getContext(),
				R.layout.jalmetro_commonlist_view, this);
		init();
	}
	
	public void setDelete(SubmitCallback callBack)
	{
		mCallBack = callBack;
	}

	/**
	 * init needs the inflated layout to contain listview, edit_text and btn_ok, because each
	 * result is used without a null check.
	 */
	private void init() {
		mListView = (ListView) this.findViewById(R.id.listview);
		mListView.setOnItemClickListener(this);
		// ItemTitle and ItemDetail are bound to the row views; ItemData is stored in each map but
		// not displayed.
		mAdapter = new SimpleAdapter(getContext(), listdata,
				R.layout.select_item, new String[] { 
						"ItemTitle",
						"ItemDetail" },
				new int[] { R.id.ItemTitle ,
							R.id.ItemDetail  });

		mListView.setAdapter(mAdapter);
		mEditTextContent = (EditText) this.findViewById(R.id.edit_text);
		mBtnOK = (Button) this.findViewById(R.id.btn_ok);
		mBtnOK.setOnClickListener(new CommonItemSubmitListener(this));
	}
	
	public void hideSoftKeyborad()
	{
		// The keyboard is only hidden while the text field holds focus.
		if(mEditTextContent != null && mEditTextContent.isFocused())
		{
			InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
		}
	}
	
	public void setDefaultText(String text)
	{
		if(mEditTextContent != null)
		{
			mEditTextContent.setText(text);
		}
	}
	
	public void SetDataItems(List<TSelectItem> dataArray)
	{
		// A null list clears every row, the same as passing an empty list.
		if(dataArray == null)
		{
			listdata.clear();
			mAdapter.notifyDataSetChanged();
		}
		else
		{
			listdata.clear();
			// Rows keep the input order, so for example three items become positions 0 to 2, which
			// onItemClick uses to find the data.
			for(int i=0;i<dataArray.size();i++)
			{
				TSelectItem item = dataArray.get(i);  
				HashMap<String,Object> hashitem = new HashMap<String,Object>();
				hashitem.put("ItemTitle", item.getTitle());
				hashitem.put("ItemDetail", item.getDetail());
				hashitem.put("ItemData", item.getData());
				listdata.add(hashitem);
			}
			mAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,long id)
    {
		// The position is checked against listdata's bounds before lookup, so an out-of-range
		// position is ignored.
		if(mCallBack != null && listdata != null && (position>=0) && (position < listdata.size()) )
		{
			HashMap<String,Object> hashitem = listdata.get(position);
			if(hashitem != null)
			{
				Object itemData = hashitem.get("ItemData");
				// The raw data object is passed through unchanged and may be null if the item held
				// no data.
				mCallBack.onSubmit(itemData);
			}
			
		}
    }
}
