package unnamed;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * Gives the address found for the photo's position to the collage screen, which shows it in
 * its panels.
 */
public class GeocodeCallback {
	final JalmeTroFragement fragment;

	public GeocodeCallback(JalmeTroFragement fragment) {
		this.fragment = fragment;
	}

	public void onLocation(LocationInfo info) {
		fragment.updateDecorateLocation(info);
	}
}
