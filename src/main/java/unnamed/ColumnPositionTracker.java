/*
 * Tracks one column of a multi-column list by its left edge. getMinTop and getMaxBottom scan the
 * list's children, and offsetChildren shifts them vertically; each counts a child as part of the
 * column when its left equals columnLeft or the list reports it as fixed. The stored minTop and
 * maxBottom are fallbacks, returned only when no child matches, and recordTop and reset rewrite
 * them.
 */
package unnamed;

import android.view.View;

import com.huewu.pla.lib.MultiColumnListView;

public class ColumnPositionTracker {
	final MultiColumnListView listView;
	private int columnLeft;
	private int scrollTop;
	private int maxBottom;
	private int minTop;
	private int startOffset;

	/**
	 * Static setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	public static int setScrollTop(ColumnPositionTracker tracker, int scrollTop) {
		tracker.scrollTop = scrollTop;
		return scrollTop;
	}

	public static int setColumnLeft(ColumnPositionTracker tracker, int columnLeft) {
		tracker.columnLeft = columnLeft;
		return columnLeft;
	}
	
	public ColumnPositionTracker(MultiColumnListView lv, int edgeType) {
		listView = lv;
		minTop = 0;
		maxBottom = 0;
        // edgeType is kept unchanged as the start offset that getStartOffset returns.
        startOffset = edgeType;
	}

	/**
	 * 
	 * @return Return the maximum bottom position of this column's view that the user can
	 * see.
	 */
	public int getMaxBottom(){
		int count = listView.getChildCount();
		int maxBottom = Integer.MIN_VALUE;
		for(int i=0; i<count; i++){
			View child = listView.getChildAt(i);
			if(child.getLeft() == columnLeft || listView.isFixedView(child)){
				if(maxBottom < child.getBottom())
					maxBottom = child.getBottom();
			}
		}
		// When no child matches, for example in an empty list, the scan leaves MIN_VALUE, so the
		// stored fallback is returned instead.
		if(maxBottom == Integer.MIN_VALUE) maxBottom = this.maxBottom;
		return maxBottom;
	}
	
	public void offsetChildren(int offset){
		
		// An offset of zero would move nothing, so the child scan is skipped.
		if(offset == 0) return;
		
		int count = listView.getChildCount();
		for(int i=0; i<count; i++){
			View child = listView.getChildAt(i);
			if(child.getLeft() == columnLeft || listView.isFixedView(child)){
				child.offsetTopAndBottom(offset);
			}
		}
	}
	
	/**
	 * 
	 * @return Return the minimum top position of this column's view that the user can
	 * see.
	 */
	public int getMinTop(){
		
		int count = listView.getChildCount();
		int minTop = Integer.MAX_VALUE;
		for(int i=0; i<count; i++){
			View child = listView.getChildAt(i);
			if(child.getLeft() == columnLeft || listView.isFixedView(child)){
				if(minTop > child.getTop()){
					minTop = child.getTop();
				}
			}
		}
		if(minTop == Integer.MAX_VALUE) minTop = this.minTop;
		return minTop;
	}
	
	public void recordTop(){
		
		minTop = 0;
		// Saves the current visible top as the fallback bottom. minTop is zeroed first, so if no
		// child matches, getMinTop returns 0 here.
		maxBottom = getMinTop();
	}
	
	public void reset(){

		minTop = 0;
		maxBottom = 0;
	}

	public int getColumnLeft() {
		return columnLeft;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public int getScrollTop(){
		return scrollTop;
	}
}
