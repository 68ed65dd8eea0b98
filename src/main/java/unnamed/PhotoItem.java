package unnamed;

import android.net.Uri;

/**
 * One photo of the device shown in the picker: its MediaStore URI and display name.
 */
public class PhotoItem {
	public final Uri uri;
	public final String name;

	public PhotoItem(Uri uri, String name) {
		this.uri = uri;
		this.name = name;
	}
}
