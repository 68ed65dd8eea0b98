package unnamed;

import android.support.v7.widget.RecyclerView;

import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * Loads the icons of the recommended strip once it stops scrolling.
 */
public class HListScrollListener extends RecyclerView.OnScrollListener {
	final RecommendHorizontalRecyerView view;

	public HListScrollListener(RecommendHorizontalRecyerView view) {
		this.view = view;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			view.startImageLoaders();
		}
	}
}
