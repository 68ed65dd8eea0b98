package unnamed;

import com.calmedex.model.res.TFrameItemInfo;

/**
 * Told which background item was tapped in a TBackgroudScrollView.
 */
public interface BgSelectCallback {
	void onBgSelected(TFrameItemInfo info);
}
