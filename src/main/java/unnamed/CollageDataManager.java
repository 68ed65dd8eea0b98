/*
 * Hands out collage descriptions as lists of comma-split strings by stepping through a shuffled
 * list for each size type and count. getInstance lazily creates one shared instance with
 * double-checked locking on the volatile field. randomCollage picks a registry by type and looks
 * up the list for the count. It keeps a cursor and a shuffled flag per key in the two maps, so
 * repeated calls walk forward or back through the same shuffled order.
 */
package unnamed;

import android.util.Log;

import com.jalmetro.activity.model.enums.CollageSizeType;
import com.jalmetro.activity.model.enums.RANDOM_DIRECTION;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollageDataManager {

	private static volatile CollageDataManager instance = null;

	/**
	 * Cursor for each "ordinal_count" key into its list; a missing entry counts as 0.
	 */
	Map<String, Integer> positionMap = null;
	Map<String, Boolean> shuffledFlags = null;
	SequenceRegistry rectStore = new SequenceTableRegistry();
	SequenceRegistry otherStore = new PatternSequenceRegistry();

	public CollageDataManager() {
		positionMap = new HashMap<String, Integer>();
		shuffledFlags = new HashMap<String, Boolean>();
	}

	public static CollageDataManager getInstance() {

		if (instance == null) {
			synchronized (CollageDataManager.class) {
				if (instance == null) {
					instance = new CollageDataManager();
				}
			}
		}
		return instance;
	}

	/**
	 * RECT_SIZE_TYPE reads rectStore; every other type reads otherStore.
	 */
	private Map<Integer, List<String>> getStore(CollageSizeType type) {
		Map<Integer, List<String>> store = null;
		if (type == CollageSizeType.RECT_SIZE_TYPE) {
			store = rectStore.collageMap;
		} else {
			store = otherStore.collageMap;
		}
		return store;
	}

	public ArrayList<String> randomCollage(CollageSizeType type, int count,
			RANDOM_DIRECTION direction) {
		Map<Integer, List<String>> store = getStore(type);

		Log.v("CollageDataManager",
				"CollageDataManager randomCollage count:" + count);

		// A list must be registered for count; a missing key yields null, and size() then throws.
		List<String> randomArray = store.get(count);
		int randomArrayCount = randomArray.size();

		Log.v("CollageDataManager",
				"CollageDataManager randomCollage randomArrayCount:"
						+ randomArrayCount);

		// For example, ordinal 1 and count 4 give "1_4", so each type and count pair has its own
		// cursor and flag.
		String keyString = String.format("%d_%d", type.ordinal(), count);

		Log.v("CollageDataManager",
				"CollageDataManager randomCollage key:" + keyString);

		int position = 0;
		Integer positionObject = positionMap.get(keyString);
		if (positionObject != null) {
			position = positionObject;
		}

		boolean shuffled = false;
		Boolean shuffledObject = shuffledFlags.get(keyString);
		if (shuffledObject != null) {
			shuffled = shuffledObject.booleanValue();
		}

		// Each list is shuffled once, the first time its key is requested
		if (!shuffled) {
			Collections.shuffle(randomArray);
			shuffledObject = Boolean.valueOf(true);
			shuffledFlags.put(keyString, shuffledObject);
		}

		// RANDOM_NO keeps the cursor; RANDOM_FORWARD adds one, and any other direction, null
		// included, subtracts one.
		if (direction != RANDOM_DIRECTION.RANDOM_NO) {
			if (direction != null && direction == RANDOM_DIRECTION.RANDOM_FORWARD) {
				position += 1;
			} else {
				position -= 1;
			}
		}

		// Out of range goes to 0 both ways: with 3 items, stepping back from 0 gives -1, then 0,
		// and stepping forward from 2 gives 3, then 0.
		if (position < 0) {
			position = 0;
		} else if (position >= randomArrayCount) {
			position = 0;
		}

		positionObject = Integer.valueOf(position);
		positionMap.put(keyString, positionObject);

		String collageString = randomArray.get(position);

		Log.v("CollageDataManager",
				"CollageDataManager collageinfo string :" + collageString);

		String[] collageArray = collageString.split(",");
		ArrayList<String> collageList = new ArrayList<String>(
				collageArray.length);
		for (int i = 0; i < collageArray.length; i++) {
			collageList.add(collageArray[i]);
		}

		return collageList;
	}
}
