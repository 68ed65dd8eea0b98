/*
 * Online thumbnails take a separate path. loadImage clears the view, decodes on the thread-pool
 * executor, and sets the bitmap only if the view still waits for that same template. Every other
 * template goes through ImageWorker.loadImage synchronously. processBitmap serves both paths and
 * picks the source from the template.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.model.res.EResType;
import com.calmedex.model.res.TResInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Thumbnails of templates (TResInfo icons), scaled down to about the given size: from the assets
 * for built-in ones, from the template's folder for downloaded ones, and from the server (in the
 * background) for online ones not downloaded yet.
 */
public class ImageGridWorker extends ImageWorker {
	final ResourceCallback host;
	private final Context context;
	private final int imageSize;
	/**
	 * Holds the last template asked for by each view, compared by identity, so a recycled view
	 * ignores an older load that finishes late. The weak keys let discarded views be collected.
	 */
	private final Map<ImageView, Object> lastRequested = new WeakHashMap<ImageView, Object>();

	public ImageGridWorker(ResourceCallback host, Context context, int imageSize) {
		this.host = host;
		this.context = context;
		this.imageSize = imageSize;
	}

	@Override
	public void loadImage(Object data, final ImageView imageView) {
		final TResInfo info = (TResInfo) data;
		lastRequested.put(imageView, data);
		if (remoteIcon(info) != null) {
			imageView.setImageBitmap(null);
			new AsyncTask<Void, Void, Bitmap>() {
				protected Bitmap doInBackground(Void... params) {
					return processBitmap(info);
				}

				protected void onPostExecute(Bitmap bitmap) {
					if (lastRequested.get(imageView) == info) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return;
		}
		super.loadImage(data, imageView);
	}

	/** The server address of the thumbnail of a template not downloaded yet, else null. */
	private static String remoteIcon(TResInfo info) {
		if (info instanceof TPhotoComposeInfo && info.folderName == null) {
			return ((TPhotoComposeInfo) info).iconUrl;
		}
		return null;
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		TResInfo info = (TResInfo) data;
		String remote = remoteIcon(info);
		if (remote == null && info.icon == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		try {
			for (int pass = 0; pass < 2; pass++) {
				// Pass 0 reads only the size to choose inSampleSize and pass 1 decodes the image.
				// Each pass opens its own stream, since a decode consumes it.
				options.inJustDecodeBounds = pass == 0;
				InputStream in;
				if (remote != null) {
					in = new URL(ServerSettings.rebase(remote)).openStream();
				} else if (info.resType == EResType.ASSET) {
					in = context.getAssets().open(info.folderName == null ? info.icon : info.folderName + "/" + info.icon);
				} else {
					in = new java.io.FileInputStream(info.folderName + "/" + info.icon);
				}
				Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
				if (pass == 1) {
					return bitmap;
				}
				// Doubles the sample by width alone while the result stays at least imageSize
				// wide. Width 400 with imageSize 100 goes to 2, then 4, and stops at 4, giving a
				// 100-pixel-wide thumbnail.
				while (options.outWidth / (options.inSampleSize * 2) >= imageSize) {
					options.inSampleSize *= 2;
				}
			}
		} catch (Exception e) {
			// Any read or network failure ends in null, just as a missing icon does.
			e.printStackTrace();
		}
		return null;
	}
}
