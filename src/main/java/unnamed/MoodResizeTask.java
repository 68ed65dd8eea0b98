/*
 * Fits a mood view's three child layers to the given bounds and shows only the layer that matches
 * its layout type. Each layer's frame params take the bounds with zero margins. The first run
 * scales the children by bounds over the original size, halving the height of the second layer and
 * the width of the third. Later runs scale by the ratio between the previous and current grid-code
 * sizes. The grid code is recorded so the next run knows the previous size.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.model.data.CollageInfo;
import com.jalmetro.activity.model.enums.GRID_LAYOUT_TYPE;
import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.mood.MoodBaseView;

public class MoodResizeTask implements Runnable{
	final MoodBaseView view;
	final RectF bounds;

	public MoodResizeTask(MoodBaseView v, RectF bounds) {
		view = v;
		this.bounds = bounds;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)view.v1.getLayoutParams();
		lp1.leftMargin = 0;
		lp1.topMargin = 0;
		lp1.width = (int)bounds.width();
		lp1.height = (int)bounds.height();
		view.v1.setLayoutParams(lp1);

		FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)view.v2.getLayoutParams();
		lp2.leftMargin = 0;
		lp2.topMargin = 0;
		lp2.width = (int)bounds.width();
		lp2.height = (int)bounds.height();
		view.v2.setLayoutParams(lp2);

		FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams)view.v3.getLayoutParams();
		lp3.leftMargin = 0;
		lp3.topMargin = 0;
		lp3.width = (int)bounds.width();
		lp3.height = (int)bounds.height();
		view.v3.setLayoutParams(lp3);

		Log.v(view.TAG, view.TAG + " title param:  gridCode:" + view.gridCode);
		Log.v(view.TAG, view.TAG + " title param:  colageinfo scale :" + CollageInfo.scale);

		Log.v(view.TAG, view.TAG + " frame param  width:" + bounds.width() );
		Log.v(view.TAG, view.TAG + " frame param  height :" + bounds.height());

		// For example, bounds of 300x200 over an original size of 600x400 give 0.5 for each scale.
		float scale_w = bounds.width()/view.oriwidth;
		float scale_h = bounds.height()/view.oriheight;

		if( view.isResized == false ){
			view.resizeChildRecursive(view.v1, scale_w, scale_h);
			view.resizeChildRecursive(view.v2, scale_w, scale_h * 0.5f);
			view.resizeChildRecursive(view.v3, scale_w * 0.5f, scale_h);
			view.isResized = true;
		}else{
			// These ratios compare grid-code sizes rather than bounds; a width code going from 2
			// to 1 gives 0.5.
			int old_width = BaseView.widthFromCode(view.lastGridCode);
			int old_height = BaseView.heightFromCode(view.lastGridCode);
			int new_width = BaseView.widthFromCode(view.gridCode);
			int new_height = BaseView.heightFromCode(view.gridCode);

			float w_ratio = new_width / (float)old_width;
			float h_ratio = new_height / (float)old_height;

			view.resizeChildRecursive(view.v1, w_ratio, h_ratio);
			view.resizeChildRecursive(view.v2, w_ratio, h_ratio);
			view.resizeChildRecursive(view.v3, w_ratio, h_ratio);
		}
		
		GRID_LAYOUT_TYPE type = view.layoutType();
		// Square and big-square share the first layer; any type not matched here hides all three
		// layers.
		boolean isSquare = type == GRID_LAYOUT_TYPE.GRID_LAYOUT_SQUARE || type == GRID_LAYOUT_TYPE.GRID_LAYOUT_BIGSQUARE;
		boolean isBigRect = type == GRID_LAYOUT_TYPE.GRID_LAYOUT_RECT;
		boolean isBigLand = type == GRID_LAYOUT_TYPE.GRID_LAYOUT_LANDSCAPE;

		view.v1.setVisibility(isSquare ? View.VISIBLE : View.INVISIBLE);
		view.v2.setVisibility(isBigRect ? View.VISIBLE : View.INVISIBLE);
		view.v3.setVisibility(isBigLand ? View.VISIBLE : View.INVISIBLE);
	
		// This must come last so the next resize measures from this grid code.
		view.lastGridCode = view.gridCode;
	}
	
}
