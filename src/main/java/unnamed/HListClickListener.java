package unnamed;

import android.view.View;

import com.brinedor.recommendapp.RecommendAppInfo;
import com.brinedor.recommendapp.RecommendInfo;
import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * A tap on an entry of the recommended strip: an app opens (or asks to be installed) unless the
 * entry needs a newer version of this app; other entries go to the strip's listener.
 */
public class HListClickListener implements View.OnClickListener {
	final RecommendHorizontalRecyerView view;

	public HListClickListener(RecommendHorizontalRecyerView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		RecommendInfo info = (RecommendInfo) v.getTag();
		if (info == null || view.checkInfoVersionLimit(info)) {
			return;
		}
		if (info instanceof RecommendAppInfo) {
			view.handleRecommendAppInfo((RecommendAppInfo) info);
		} else if (view.listener != null) {
			view.listener.onRecommendClick(info);
		}
	}
}
