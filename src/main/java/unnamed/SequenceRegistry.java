/*
 * Holds a map from an integer key to a list of strings; the constructor runs reset, so the map
 * starts out empty.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class SequenceRegistry {
	protected Map<Integer, List<String>> collageMap;

	public SequenceRegistry() {
		reset();
	}

	public void reset() {
		collageMap = new HashMap<Integer, List<String>>();
	}
}
