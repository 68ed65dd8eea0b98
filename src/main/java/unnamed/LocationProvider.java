/*
 * requestLocation stores the context and the shared state's coordinates, then runs call() through
 * BackgroundCall, with this object as the result callback. onResult wraps the fragment in a
 * GeocodeCallback that receives either the Geocoder's result or the ReverseGeocoder's.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.jalmetro.activity.compose.JalmeTroFragement;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Finds the address of the photo's position with the platform geocoder, in the background, and
 * gives it to the collage screen; when the platform knows no address there, the geocoding
 * service is asked instead.
 */
public class LocationProvider implements Callable<LocationInfo>, ResultCallback {
	final JalmeTroFragement fragment;
	/**
	 * These are set by requestLocation and read later by call() and onResult, so a new request
	 * made before the last result arrives overwrites the position the fallback searches.
	 */
	private Context context;
	private double latitude;
	private double longitude;

	public LocationProvider(JalmeTroFragement fragment) {
		this.fragment = fragment;
	}

	public void requestLocation(Context context, SharedState state) {
		this.context = context;
		this.latitude = state.latitude;
		this.longitude = state.longitude;
		new BackgroundCall(this, this).execute();
	}

	@Override
	public LocationInfo call() throws Exception {
		List<Address> addresses = new Geocoder(context, Locale.getDefault())
				.getFromLocation(latitude, longitude, 1);
		// When there is no match, call() returns null rather than throwing, and onResult then
		// turns to ReverseGeocoder.
		if (addresses == null || addresses.isEmpty()) {
			return null;
		}
		Address address = addresses.get(0);
		LocationInfo info = new LocationInfo();
		info.latitude = latitude;
		info.longitude = longitude;
		info.placeName = address.getFeatureName();
		// getMaxAddressLineIndex is -1 when the address has no lines, and placeDetail is then left
		// null.
		info.placeDetail = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
		info.subLocation = address.getSubLocality();
		info.city = address.getLocality();
		info.province = address.getAdminArea();
		info.country = address.getCountryName();
		info.countryCode = address.getCountryCode();
		return info;
	}

	@Override
	public void onResult(Object result) {
		GeocodeCallback callback = new GeocodeCallback(fragment);
		if (result != null) {
			callback.onLocation((LocationInfo) result);
		} else if (fragment.getActivity() != null) {
			ReverseGeocoder geocoder = new ReverseGeocoder(fragment.getActivity(), callback);
			geocoder.search(latitude, longitude);
		}
	}
}
