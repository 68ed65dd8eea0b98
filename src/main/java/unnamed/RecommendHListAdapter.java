/*
 * Adapts a list of recommended entries to a RecyclerView. setData replaces the held copy and
 * redraws. Each created view gets the one shared click listener. Binding tags the view with its
 * entry, so that listener can read which entry was tapped.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.recommendapp.RecommendInfo;
import com.brinedor.recommendapp.view.RecommendAppHlistItemView;

import java.util.ArrayList;

/**
 * Feeds the recommended strip: one item view an entry, tagged with its entry for the click
 * listener.
 */
public class RecommendHListAdapter extends RecyclerView.Adapter<RecommendHListAdapter.Holder> {
	/** Holds one item view. */
	public static class Holder extends RecyclerView.ViewHolder {
		Holder(View itemView) {
			super(itemView);
		}
	}

	private final Context context;
	private final ArrayList<RecommendInfo> data = new ArrayList<RecommendInfo>();
	private View.OnClickListener clickListener;

	public RecommendHListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Set this before views are created; views already made keep the listener they got in
	 * onCreateViewHolder.
	 */
	public void setOnItemClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setData(ArrayList<RecommendInfo> list) {
		// Entries are copied into the adapter's own list, so later changes to the caller's list do
		// not show until setData runs again.
		data.clear();
		data.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecommendAppHlistItemView item = new RecommendAppHlistItemView(context);
		item.setOnClickListener(clickListener);
		return new Holder(item);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		RecommendInfo info = data.get(position);
		// The tag is rebound on every bind, so a recycled view always reports the entry it now
		// shows.
		holder.itemView.setTag(info);
		((RecommendAppHlistItemView) holder.itemView).setInfo(info);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
}
