package unnamed;

import com.obrora.activity.view.TDecorateGifView;

/**
 * Plays a TDecorateGifView's frames: after each frame's delay it moves to the next frame and asks
 * the view to redraw, until the view stops running (or after one pass for a play-once
 * gif). The second constructor argument is unused.
 */
public class GifDrawThread extends Thread {
	final TDecorateGifView view;

	public GifDrawThread(TDecorateGifView view, Object unused) {
		this.view = view;
	}

	@Override
	public void run() {
		while (view.isRun && view.gifDecoder != null) {
			GifDecoder decoder = view.gifDecoder;
			if (!view.pause) {
				if (decoder.isLoopOnce() && decoder.isLastFrame()) {
					return;
				}
				view.currentImage = decoder.next();
				view.redrawHandler.sendMessage(view.redrawHandler.obtainMessage());
			}
			try {
				Thread.sleep(decoder.getDelay());
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
