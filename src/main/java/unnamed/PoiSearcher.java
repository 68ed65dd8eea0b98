package unnamed;

import com.brinedor.poi.FotoPoiItem;
import com.brinedor.poi.FotoPoiUtility;

import java.util.Vector;
import java.util.concurrent.Callable;

/**
 * Looks up the places near a position in the background and passes them to its callback, unless
 * the search was cancelled first.
 */
public class PoiSearcher implements Callable<Vector<FotoPoiItem>>, ResultCallback {
	final PoiResultCallback callback;
	private double longitude;
	private double latitude;
	private String countryCode;
	private boolean cancelled;

	public PoiSearcher(PoiResultCallback callback) {
		this.callback = callback;
	}

	public void search(double longitude, double latitude, String countryCode) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.countryCode = countryCode;
		new BackgroundCall(this, this).execute();
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public Vector<FotoPoiItem> call() {
		return FotoPoiUtility.findPois(countryCode, latitude, longitude);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Object result) {
		if (!cancelled) {
			callback.onPoiResult((Vector<FotoPoiItem>) result);
		}
	}
}
