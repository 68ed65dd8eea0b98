package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brinedor.photoselector.activity.PhotoSelectorActivity;

/**
 * A tap on a photo of the picker's grid picks or unpicks it.
 */
public class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoSelectorActivity activity;

	public PhotoGridItemClickListener(PhotoSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoSelectorActivity.togglePhoto(activity, position);
	}
}
