/*
 * Draws a row of two dot images centered at the bottom of a frame and lights one of them to show
 * the current page. The constructor builds the row once, and callers then move the highlight with
 * pageSelectedAtIndex and show or hide the row with displayPageIndicator.
 */
package com.brinedor.ad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.fotoadpackage.R;
import com.brinedor.shareinstagram.ImageView_Color;

import unnamed.DisplayUtil;

public class ViewPageIndicator extends FrameLayout{
	
	private LinearLayout pageIndicator = null;
	

	private ImageView[] dots = new ImageView[2]; // 小圆点图片的集合

	private int curPageIndex = 0; // 当前视图的索引id

	public ViewPageIndicator(Context context) {
		super(context);
		createPageIndicator(context);
	}
	
	private void createPageIndicator(Context context){
		
		// Guard so the row and its dots are built only once.
		if( pageIndicator == null ){

			pageIndicator = new LinearLayout(context);
			pageIndicator.setOrientation(LinearLayout.HORIZONTAL);

			FrameLayout.LayoutParams pageIndicatorLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER|Gravity.BOTTOM);
			this.addView(pageIndicator, pageIndicatorLp);

			
			for (int i = 0; i < 2; i++) {
				
				ImageView_Color dot = new ImageView_Color(context);
				dot.setBackgroundResource(R.drawable.dot);
				dot.setImageColor(0x7AFFFFFF, 0xFFFFFFFF);
				dot.setSelected(false);
				// Each dot is 10 dp square with 5 dp margins on all sides, so the two dots take up
				// about 2 × (10 + 5 + 5) = 40 dp of width.
				LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 10f), DisplayUtil.dip2px(context, 10f), Gravity.CENTER_VERTICAL);
				int dis = DisplayUtil.dip2px( context, 5f );
				dotLp.setMargins(dis, dis, dis, dis);
				pageIndicator.addView(dot, dotLp);
				
				dots[i] = dot;
				
			}
			
			// The row starts with the first dot lit.
			pageSelectedAtIndex(0);
		}
	}
	
	public void displayPageIndicator( boolean show ){
		if( show == true ){
			pageIndicator.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the row's space in the layout, so the frame's size does not change.
			pageIndicator.setVisibility(View.INVISIBLE);
		}
		
	}
	
	public void pageSelectedAtIndex( int pageIndex ){
		try{
			// The old dot is cleared first. An index of 2 or more leaves no dot lit and
			// curPageIndex unchanged. A negative index throws after the clear, and the catch
			// swallows it.
			dots[curPageIndex].setSelected(false);
			
			if( pageIndex < dots.length ){
				dots[pageIndex].setSelected(true);
				curPageIndex = pageIndex;
			}
		}catch( Throwable e ){
			
		}
	}
}
