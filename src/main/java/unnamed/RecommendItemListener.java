package unnamed;

import com.brinedor.recommendapp.RecommendInfo;

/**
 * Told of a tap on a recommended entry that the list itself does not open.
 */
public interface RecommendItemListener {
	void onRecommendClick(RecommendInfo info);
}
