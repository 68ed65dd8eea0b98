/*
 * Adapts the picker activity's photo list to a grid. Count and items come straight from getPhotos.
 * Each cell is a square ImageView a quarter of the screen wide, filled by Universal Image Loader
 * from the photo URI and dimmed when the photo is picked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinedor.photoselector.activity.PhotoSelectorActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The picker's grid: a square thumbnail a photo, dimmed while picked.
 */
public class PhotoGridAdapter extends BaseAdapter {
	final PhotoSelectorActivity activity;

	public PhotoGridAdapter(PhotoSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return PhotoSelectorActivity.getPhotos(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return PhotoSelectorActivity.getPhotos(activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and only a new one gets its scale type and size.
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(activity);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// For example, a 1080-pixel-wide screen gives 270 by 270 cells, with integer division
			// dropping any remainder.
			int size = AppUtils.getScreenWidth(activity) / 4;
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		PhotoItem item = (PhotoItem) getItem(position);
		ImageLoader.getInstance().displayImage(item.uri.toString(), view);
		// Alpha is set on every bind, so a recycled cell never keeps the previous photo's dimming.
		view.setAlpha(PhotoSelectorActivity.isSelected(activity, item) ? 0.4F : 1F);
		return view;
	}
}
