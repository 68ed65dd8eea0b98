package unnamed;

import android.widget.Toast;

import com.obrora.ablum.AblumlibItemView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Shows a style download on its cell: the progress, then the flip to the downloaded style, or a
 * failure toast.
 */
public class DownloadCallback {
	final AblumlibItemView view;

	public DownloadCallback(AblumlibItemView view) {
		this.view = view;
	}

	public void onProgress(int percent) {
		view.getProgressBar().setProgress(percent);
	}

	public void onSuccess(AlbumInfo info) {
		view.getDataItem().locked = false;
		view.showFlipAnimation();
		if (view.lisener != null) {
			view.lisener.onDownloadFinished(view, info);
		}
	}

	public void onFailure() {
		view.getDataItem().locked = false;
		view.refreshUIByData(view.getDataItem());
		Toast.makeText(view.getContext(), R.string.album_download_failed, Toast.LENGTH_SHORT).show();
	}
}
