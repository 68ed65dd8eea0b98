package unnamed;

import com.brinedor.poi.FotoPoiItem;

import java.util.Vector;

/**
 * Receives the places found near a position.
 */
public interface PoiResultCallback {
	void onPoiResult(Vector<FotoPoiItem> poiItems);
}
