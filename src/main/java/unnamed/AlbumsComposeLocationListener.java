/*
 * One-shot location listener for AlbumsComposeActivity. The first location update stores latitude
 * and longitude in ObroRaApplication.sharedState, sets appFlag, and unregisters the activity's
 * listener. Provider enable and disable callbacks only write log lines, and status changes are
 * ignored.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.obrora.ablum.activity.AlbumsComposeActivity;
import com.obrora.application.ObroRaApplication;

public class AlbumsComposeLocationListener implements LocationListener {
	final AlbumsComposeActivity activity;

    public AlbumsComposeLocationListener(AlbumsComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
    	Log.v(AlbumsComposeActivity.getLogTag(activity), (new StringBuilder()).append(AlbumsComposeActivity.getLogTag(activity)).append(" : ").append("onLocationChanged").toString());
        // With a null location nothing is stored and appFlag is left unchanged.
        if (location != null) {
            ObroRaApplication.sharedState.setLatitude(location.getLatitude());
            ObroRaApplication.sharedState.setLongitude(location.getLongitude());
            ObroRaApplication.appFlag = true;
        }
        // Removal also runs for a null location, so updates stop after the first callback either
        // way. It removes activity.locationListener, which unregisters this object only if that
        // field holds it.
        AlbumsComposeActivity.locationManager.removeUpdates(activity.locationListener);
    }

    @Override
    public void onProviderDisabled(String s) {
    	Log.v("ObroRaApplication", (new StringBuilder()).append("ObroRaApplication").append(" : ").append("onProviderDisabled").toString());
    }

    @Override
    public void onProviderEnabled(String s) {
    	Log.v("ObroRaApplication", (new StringBuilder()).append("ObroRaApplication").append(" : ").append("onProviderEnabled").toString());
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }
}
