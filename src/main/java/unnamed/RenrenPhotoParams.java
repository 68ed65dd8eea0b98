package unnamed;

import java.io.File;

/**
 * What a photo upload to Renren sends: the caption and the photo, as bytes or as a file.
 */
public class RenrenPhotoParams {
	public String caption;
	public byte[] photoBytes;
	public File photoFile;

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setPhotoBytes(byte[] photoBytes) {
		this.photoBytes = photoBytes;
	}

	public void setPhotoFile(File photoFile) {
		this.photoFile = photoFile;
	}
}
