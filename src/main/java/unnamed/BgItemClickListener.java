package unnamed;

import android.view.View;

import com.calmedex.model.res.TFrameItemInfo;
import com.calmedex.view.TBackgroudScrollView;

/**
 * Makes the tapped background item the only selected one and reports its info to the callback.
 */
public class BgItemClickListener implements View.OnClickListener {
	final TBackgroudScrollView view;

	public BgItemClickListener(TBackgroudScrollView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.mCurSelectedItem != null)
			view.mCurSelectedItem.setSelected(false);
		v.setSelected(true);
		view.mCurSelectedItem = v;
		if (view.mCallback != null)
			view.mCallback.onBgSelected((TFrameItemInfo) v.getTag());
	}
}
