/*
 * Shows a short save-failure toast on the compose fragment's activity; PhotoSaveTask posts it to
 * the UI thread when the bitmap cannot be written.
 */
package unnamed;

import android.widget.Toast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

class PhotoSaveFailToast implements Runnable {

    final PhotoSaveTask parent;

    PhotoSaveFailToast(PhotoSaveTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.fragment.mActivity, parent.fragment.mActivity.getResources().getString(R.string.photo_share_save_fail), Toast.LENGTH_SHORT).show();
    }
}
