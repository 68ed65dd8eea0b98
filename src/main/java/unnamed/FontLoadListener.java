/*
 * Receives the outcome of a font request: the loaded Typeface, or failure.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontLoadListener {
	public void onFontLoaded(Typeface tf);
	public void onFontLoadFailed();
}
