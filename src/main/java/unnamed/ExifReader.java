package unnamed;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Reads a photo's EXIF date ("TAG_DATETIME", as written by the camera) and position
 * ("TAG_GPS_LATITUDE", "TAG_GPS_LONGITUDE", in decimal degrees); absent tags are absent keys.
 */
public class ExifReader {

	public static HashMap<String, String> read(Context context, Uri uri) throws Exception {
		HashMap<String, String> info = new HashMap<String, String>();
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			ExifInterface exif = new ExifInterface(in);
			String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
			if (dateTime != null)
				info.put("TAG_DATETIME", dateTime);
			float[] latLong = new float[2];
			if (exif.getLatLong(latLong)) {
				info.put("TAG_GPS_LATITUDE", Float.toString(latLong[0]));
				info.put("TAG_GPS_LONGITUDE", Float.toString(latLong[1]));
			}
		} finally {
			in.close();
		}
		return info;
	}
}
