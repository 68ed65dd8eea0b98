package unnamed;

import android.net.Uri;

/**
 * One photo of a link strip: its URI and what it says about itself.
 */
public class LinkItem {
	public final Uri uri;
	public final ImageMetadata metadata;

	public LinkItem(Uri uri, ImageMetadata metadata) {
		this.uri = uri;
		this.metadata = metadata;
	}
}
