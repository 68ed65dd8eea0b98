package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The pages of an album being made: a page that got the user's photo shows that picture, the
 * others the style's own page.
 */
public class AlbumBitmapProvider implements PageBitmapSource {
	final TAlbumPageActivity activity;
	final AlbumInfo albumInfo;

	public AlbumBitmapProvider(TAlbumPageActivity activity, AlbumInfo albumInfo) {
		this.activity = activity;
		this.albumInfo = albumInfo;
	}

	@Override
	public Bitmap getPageBitmap(int width, int height, int position) {
		int composeIndex = albumInfo.hasIntro() ? position - 1 : position;
		String path = TAlbumPageActivity.getImagePathMap(activity).get("image" + composeIndex);
		if (path != null) {
			try {
				FileInputStream in = new FileInputStream(path);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return albumInfo.loadPageBitmap(position);
	}

	@Override
	public int getPageCount() {
		return albumInfo == null ? 0 : albumInfo.getPageTotal();
	}
}
