package unnamed;

/**
 * The image being shared now: either its bytes (an image made for one share) or its file path.
 */
public class ShareImageSource {
	private static ShareImageSource instance;
	private String imagePath;
	private byte[] imageBytes;

	public static synchronized ShareImageSource getInstance() {
		if (instance == null) {
			instance = new ShareImageSource();
		}
		return instance;
	}

	/** Shares the file at path from now on. */
	public void setImagePath(String path) {
		imagePath = path;
		imageBytes = null;
	}

	public void setImageBytes(byte[] bytes) {
		imageBytes = bytes;
	}

	public boolean hasImageBytes() {
		return imageBytes != null;
	}

	public byte[] getImageBytes() {
		return imageBytes;
	}

	public String getImagePath() {
		return imagePath;
	}
}
