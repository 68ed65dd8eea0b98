/*
 * Finishing step run on the UI thread after DecorateBitmapRunnable has stored the composed bitmap.
 * It hides the processing dialog and broadcasts "AlbumsComposeFinished" with the bitmap and
 * compose index. It then returns RESULT_OK with SavePhoto set to true and closes the host activity
 * with a fade-out.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

class AlbumsComposeFinishRunnable implements Runnable {
    final DecorateBitmapRunnable task;

    AlbumsComposeFinishRunnable(DecorateBitmapRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.hostActivity.hideProcessingDialog();
        Intent intent = new Intent("AlbumsComposeFinished");
        intent.putExtra("AlbumsComposeBitmap", task.fragment.composedBitmap);
        intent.putExtra("AlbumsComposeIndex", task.fragment.hostActivity.getComposeIndex());
        ObroRaApplication.appContext.sendBroadcast(intent);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SavePhoto", true);
        // setResult has to run before finish, or the caller will not receive the result.
        task.fragment.hostActivity.setResult(Activity.RESULT_OK, resultIntent);
        task.fragment.hostActivity.finish();
        task.fragment.hostActivity.overridePendingTransition(R.anim.activity_fade_out, 0);
    }
}
