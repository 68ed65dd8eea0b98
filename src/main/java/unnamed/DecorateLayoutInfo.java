package unnamed;

import android.graphics.RectF;

/** A gif decoration of a template: the gif file, its frame (template units) and rotation. */
public class DecorateLayoutInfo {
	public String gifPath;
	public RectF frameRect;
	public float rotation;

	public boolean isValid() {
		return gifPath != null && frameRect != null && new java.io.File(gifPath).exists();
	}
}
