package unnamed;

/**
 * Asked for the next page of a list scrolled to its end.
 */
public interface LoadMoreCallback {
	void onLoadMore();
}
