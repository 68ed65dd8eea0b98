/*
 * Shows a short save-failure toast on the link host activity; LinkSaveTask posts it to the UI
 * thread when writing the bitmap file fails.
 */
package unnamed;

import android.widget.Toast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

class LinkSaveFailToast implements Runnable {

    final LinkSaveTask parent;

    LinkSaveFailToast(LinkSaveTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.fragment.hostActivity, parent.fragment.hostActivity.getResources().getString(R.string.photo_share_save_fail), Toast.LENGTH_SHORT).show();
    }
}
