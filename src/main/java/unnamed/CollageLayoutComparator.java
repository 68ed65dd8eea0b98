/*
 * Comparator for map entries, ordered by where fragment.primaryCodeOrder.indexOf finds each
 * entry's String value.
 */
package unnamed;

import com.jalmetro.activity.compose.JalmeTroFragement;

import java.util.Comparator;
import java.util.Map;

// Orders entries by the position of their value in primaryCodeOrder.
public class CollageLayoutComparator implements Comparator {

	final JalmeTroFragement fragment;
	
	public CollageLayoutComparator(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public int compare(Object object1, Object object2) {
		// Arguments must be Map.Entry instances; anything else throws ClassCastException.
		Map.Entry<Integer, String> key1 = (Map.Entry<Integer, String>) object1;
		Map.Entry<Integer, String> key2 = (Map.Entry<Integer, String>) object2;
		return compareEntries(key1, key2);
	}
	
	public int compareEntries(Map.Entry<Integer, String> key1, Map.Entry<Integer, String> key2){
		int result = 0;
		String value1 = key1.getValue();
		String value2 = key2.getValue();
		// indexOf gives -1 for an absent value, so such entries sort ahead of every found one and
		// tie with each other.
		int index1 = fragment.primaryCodeOrder.indexOf(value1);
		int index2 = fragment.primaryCodeOrder.indexOf(value2);
		if (index1 > index2) {
			result = 1;
		}else if(index1 == index2){
			result = 0;
		}
		else {
			result = -1;
		}
		return result;
	}
}
