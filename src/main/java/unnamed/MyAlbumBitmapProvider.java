/*
 * Supplies page bitmaps and the page count for an album page view. For a compose page with an
 * image path stored in the activity's map under "image" plus the compose index, it decodes that
 * file at 640 by 960. Every other page falls back to the album's own images.
 */
package unnamed;

import android.graphics.Bitmap;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

public class MyAlbumBitmapProvider implements PageBitmapSource {
    final TMyAlbumPageActivity activity;
    AlbumInfo albumInfo;

    public MyAlbumBitmapProvider(TMyAlbumPageActivity activity, AlbumInfo albumInfo) {
        this.activity = activity;
        this.albumInfo = albumInfo;
    }

    @Override
    public Bitmap getPageBitmap(int width, int height, int position) {
        // With an intro, position 0 is the intro and position n is compose page n-1. Without one,
        // position n is compose page n.
        int composeIndex = position;
        if (this.albumInfo.hasIntro()) {
            composeIndex = position - 1;
        }

        if (composeIndex > -1 && composeIndex < this.albumInfo.getComposeCount()) {
            // Example: with an intro, position 2 looks up key "image1".
            String path = TMyAlbumPageActivity.getImagePathMap(activity).get("image" + composeIndex);
            if (path != null) {
                return BitmapBlurUtil.decodeBitmap(path, 640, 960);
            }
        }

        return this.albumInfo.loadPageBitmap(position);
    }

    @Override
    public int getPageCount() {
        return this.albumInfo.getPageTotal();
    }
}
