package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Receives a template's downloaded zip, unpacks it into the template's folder (ZipExtractTask),
 * records the template as downloaded and tells the listener.
 */
public class TemplateDownloadHandler extends FileAsyncHttpResponseHandler implements OnExtractFinishedListener {
	final Context context;
	final TPhotoComposeInfo info;
	final OnExtractFinishedListener listener;

	public TemplateDownloadHandler(Context context, TPhotoComposeInfo info, OnExtractFinishedListener listener) {
		super(context);
		this.context = context;
		this.info = info;
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		File folder = AppManager.getInstance().getComposeManager().getOnlineFolder(info);
		ZipExtractTask task = new ZipExtractTask(file.getAbsolutePath(), folder.getAbsolutePath(), context, true, true);
		task.setListener(this);
		task.execute();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		info.isDownloading = false;
		Toast.makeText(context, R.string.network_connect_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onExtractFinished() {
		AppManager.getInstance().getComposeManager().addOnlineInfo(info);
		getTargetFile().delete();
		listener.onExtractFinished();
	}

	/** An archive that can't be unpacked fails as a download does: the template stays to download. */
	@Override
	public void onExtractFailed() {
		getTargetFile().delete();
		onFailure(0, null, (Throwable) null, null);
	}
}
