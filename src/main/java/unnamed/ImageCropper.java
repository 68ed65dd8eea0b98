/*
 * Call the four setters before execute. onPreExecute tells the callback that processing has
 * started, and doInBackground decodes each Uri in the images field, ignoring the execute
 * arguments. onPostExecute then hands the list back with the same requestCode. A failure is logged
 * to Crashlytics and dropped, so the list can be shorter than images, or empty.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.brinedor.comlib.util.AsyncTask;
import com.crashlytics.android.Crashlytics;
import com.obrora.application.ObroRaApplication;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the picked photos in the background, each turned upright by its EXIF orientation and
 * scaled down so its longer side is at most maxPixels, then hands the bitmaps to the callback.
 * A photo that can't be read is left out.
 */
public class ImageCropper extends AsyncTask<ArrayList, Void, ArrayList<Bitmap>> {
	private ArrayList<Uri> images = new ArrayList<Uri>();
	private int maxPixels = 612;
	private ImageProcessCallback callback;
	private int requestCode;

	public void setImages(ArrayList<Uri> images) {
		this.images = images;
	}

	public void setMaxPixels(int maxPixels) {
		this.maxPixels = maxPixels;
	}

	public void setCallback(ImageProcessCallback callback) {
		this.callback = callback;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null)
			callback.StartProcessing(requestCode);
	}

	@Override
	protected ArrayList<Bitmap> doInBackground(ArrayList... params) {
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>(images.size());
		for (Uri uri : images) {
			try {
				Bitmap bitmap = load(uri);
				if (bitmap != null)
					bitmaps.add(bitmap);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
		return bitmaps;
	}

	@Override
	protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
		if (callback != null)
			callback.DidProcessed(bitmaps, requestCode);
	}

	private Bitmap load(Uri uri) throws Exception {
		ContentResolver resolver = ObroRaApplication.appContext.getContentResolver();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		decode(resolver, uri, opts);
		int sample = 1;
		// Finds the largest power-of-two sample that still keeps the decoded long side at least
		// maxPixels. For 4000x3000 and 612, halves of 2000 and 1000 pass but 500 does not, so
		// sample is 4 and the decode is about 1000x750.
		while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxPixels)
			sample *= 2;
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bitmap = decode(resolver, uri, opts);
		if (bitmap == null)
			return null;
		Matrix m = new Matrix();
		// This only shrinks and never enlarges: the 1000x750 decode gets 0.612 and ends at
		// 612x459, while a photo already within maxPixels keeps a scale of 1.
		float scale = Math.min(1f, maxPixels / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
		m.postScale(scale, scale);
		InputStream in = resolver.openInputStream(uri);
		try {
			int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			// EXIF values 6, 3 and 8 become 90, 180 and 270 degrees; any other value, mirrored
			// ones included, gets no rotation.
			m.postRotate(orientation == 6 ? 90 : (orientation == 3 ? 180 : (orientation == 8 ? 270 : 0)));
		} finally {
			in.close();
		}
		// A scale of 1 with no rotation leaves the matrix as identity, so the decoded bitmap is
		// returned as it is.
		if (m.isIdentity())
			return bitmap;
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		// createBitmap can hand back the same object, and that object is the result, so it must
		// not be recycled.
		if (result != bitmap)
			bitmap.recycle();
		return result;
	}

	private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options opts) throws Exception {
		// Each decode opens a fresh stream because the earlier bounds pass has already read
		// through the one it used.
		InputStream in = resolver.openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			in.close();
		}
	}
}
