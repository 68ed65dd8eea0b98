package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obrora.activity.ObroRaActivity;

/**
 * Main-thread end of the guide's app download: a message's what (1, 0 or -1) is the download's
 * end status.
 */
public class DownloadCheckHandler extends Handler {
	final ObroRaActivity activity;

	public DownloadCheckHandler(ObroRaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onDownloadFinished(msg.what);
	}
}
