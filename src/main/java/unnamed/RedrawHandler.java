package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obrora.activity.view.TDecorateGifView;

/** Redraws a TDecorateGifView on the UI thread when its decoder or draw thread asks. */
public class RedrawHandler extends Handler {
	final TDecorateGifView view;

	public RedrawHandler(TDecorateGifView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
	}
}
