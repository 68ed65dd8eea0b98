/*
 * Stand-in for the huewu multi-column list (MultiColumnListView, not served): shows its items in
 * one column, through the PLA_AbsListView stand-in.
 */
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public class MultiColumnListView extends PLA_AbsListView {
	public boolean loadingMoreComplete = true;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isFixedView(View child) {
		return false;
	}
}
