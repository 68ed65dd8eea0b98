/*
 * Passes POI search results to the fragment through setPoiItems; a null vector is dropped, leaving
 * whatever items the fragment already holds.
 */
package unnamed;

import com.brinedor.poi.FotoPoiItem;
import com.jalmetro.activity.compose.JalmeTroFragement;

import java.util.Vector;

public class PoiResultForwarder implements PoiResultCallback {

	final JalmeTroFragement fragment;
	
	public PoiResultForwarder(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onPoiResult(Vector<FotoPoiItem> poiItems) {
		if(poiItems!=null){
			fragment.setPoiItems(poiItems);
		}
	}

}
