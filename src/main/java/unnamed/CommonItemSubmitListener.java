/*
 * On click, hides the soft keyboard, then passes the edit text's current content as a string to
 * the view's submit callback, if one is set.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TCommonItemListView;

public class CommonItemSubmitListener implements View.OnClickListener {
	final TCommonItemListView view;

	public CommonItemSubmitListener(TCommonItemListView view) {
		this.view = view;
	}

	public void onClick(View btn) {
		view.hideSoftKeyborad();
		if (view.mCallBack != null)
			view.mCallBack.onSubmit(view.mEditTextContent.getText().toString());
	}
}
