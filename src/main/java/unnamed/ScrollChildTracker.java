/*
 * A tracker whose top and bottom come straight from the list's scroll child rather than from a
 * column scan, so these two overrides ignore columnLeft and the stored fallbacks. Its start offset
 * is Integer.MAX_VALUE.
 */
package unnamed;

import com.huewu.pla.lib.MultiColumnListView;

public class ScrollChildTracker extends ColumnPositionTracker {
    final MultiColumnListView listView2;

    public ScrollChildTracker(MultiColumnListView array){
        super(array, Integer.MAX_VALUE);
        listView2 = array;
    }

    @Override
    public int getMaxBottom(){
        return listView2.getScrollChildBottom();
    }

    @Override
    public int getMinTop(){
        return listView2.getScrollChildTop();
    }
}
