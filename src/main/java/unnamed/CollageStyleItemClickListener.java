package unnamed;

import android.view.View;

import com.calmedex.view.TCollageStyleScrollView;

/**
 * Makes the tapped style item the only selected one and reports its position (its tag).
 */
public class CollageStyleItemClickListener implements View.OnClickListener {
	final TCollageStyleScrollView view;

	public CollageStyleItemClickListener(TCollageStyleScrollView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.mCurSelectedItem != null)
			view.mCurSelectedItem.setSelected(false);
		v.setSelected(true);
		view.mCurSelectedItem = v;
		if (view.mCallback != null)
			view.mCallback.onCollageStyleSelected((Integer) v.getTag());
	}
}
