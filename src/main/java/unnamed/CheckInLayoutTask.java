/*
 * Runnable that sizes a check-in view's three child containers to fill a frame rectangle and
 * scales their contents. It then shows only the container that suits the current grid layout type.
 * The first run scales from the view's original size. Later runs scale by the ratio between the
 * previous and current grid codes. It then saves the current code for the next run.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.model.data.CollageInfo;
import com.jalmetro.activity.model.enums.GRID_LAYOUT_TYPE;
import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.checkin.CheckInBaseView;

public class CheckInLayoutTask implements Runnable {
	final CheckInBaseView view;

	final RectF frameRect;

	public CheckInLayoutTask(CheckInBaseView baseView, RectF frameRect) {
		this.view = baseView;
		this.frameRect = frameRect;
	}

	public void run() {
		FrameLayout.LayoutParams lpRLayout = (FrameLayout.LayoutParams) view.v1.getLayoutParams();
		// Each child is pinned to the top-left corner and given the whole frame, truncated to
		// whole pixels, so 320.7 becomes 320.
		lpRLayout.leftMargin = 0;
		lpRLayout.topMargin = 0;
		lpRLayout.width = (int) frameRect.width();
		lpRLayout.height = (int) frameRect.height();

		view.v1.setLayoutParams(lpRLayout);

		// layout 2
		lpRLayout = (FrameLayout.LayoutParams) view.v2.getLayoutParams();
		lpRLayout.leftMargin = 0;
		lpRLayout.topMargin = 0;
		lpRLayout.width = (int) frameRect.width();
		lpRLayout.height = (int) frameRect.height();
		view.v2.setLayoutParams(lpRLayout);

		// layout 3
		lpRLayout = (FrameLayout.LayoutParams) view.v3.getLayoutParams();
		lpRLayout.leftMargin = 0;
		lpRLayout.topMargin = 0;
		lpRLayout.width = (int) frameRect.width();
		lpRLayout.height = (int) frameRect.height();
		view.v3.setLayoutParams(lpRLayout);

		String codeS = view.TAG + " title param:  gridCode:" + view.gridCode;
		Log.v(view.TAG, codeS);
		codeS = view.TAG + " title param:  colageinfo scale :"
				+ CollageInfo.scale;
		Log.v(view.TAG, codeS);
		codeS = view.TAG + " frame param  width:" + frameRect.width();
		Log.v(view.TAG, codeS);
		codeS = view.TAG + " frame param  height :" + frameRect.height();
		Log.v(view.TAG, codeS);

		// Ratios from the original design size to the frame: a 600x400 original in a 300x200 frame
		// gives 0.5 and 0.5.
		float scaleW = frameRect.width() / view.oriwidth;
		float scaleH = frameRect.height() / view.oriheight;
		if (!view.isResized) {
			// On the first run v2 gets half the vertical ratio and v3 half the horizontal one;
			// with 0.5 and 0.5 that is v1 0.5x0.5, v2 0.5x0.25, v3 0.25x0.5.
			view.resizeChildRecursive(view.v1, scaleW, scaleH);
			scaleH = scaleH * 0.5f;
			view.resizeChildRecursive(view.v2, scaleW, scaleH);
			scaleH = scaleH * 2.0f;
			scaleW = scaleW * 0.5f;
			view.resizeChildRecursive(view.v3, scaleW, scaleH);

			view.isResized = true;
		} else {

			// Children already carry the earlier scale, so only the change applies: if the old
			// code decodes to width 2 and the new one to 1, scaleW is 0.5.
			int oldWidth = BaseView.widthFromCode(view.lastGridCode);
			int oldHeight = BaseView.heightFromCode(view.lastGridCode);
			int gridWidth = BaseView.widthFromCode(view.gridCode);
			int gridHeight = BaseView.heightFromCode(view.gridCode);
			scaleW = gridWidth / (float) oldWidth;
			scaleH = gridHeight / (float) oldHeight;
			view.resizeChildRecursive(view.v1, scaleW, scaleH);
			view.resizeChildRecursive(view.v2, scaleW, scaleH);
			view.resizeChildRecursive(view.v3, scaleW, scaleH);

		}

		GRID_LAYOUT_TYPE layoutType = view.layoutType();
		// SQUARE or BIGSQUARE shows v1, RECT v2, LANDSCAPE v3; any other type hides all three,
		// which still keep their layout space.
		boolean showVid1 = layoutType == GRID_LAYOUT_TYPE.GRID_LAYOUT_SQUARE
				|| layoutType == GRID_LAYOUT_TYPE.GRID_LAYOUT_BIGSQUARE;
		boolean showVid2 = layoutType == GRID_LAYOUT_TYPE.GRID_LAYOUT_RECT;
		boolean showVid3 = layoutType == GRID_LAYOUT_TYPE.GRID_LAYOUT_LANDSCAPE;
		view.v1.setVisibility(showVid1 ? View.VISIBLE : View.INVISIBLE);
		view.v2.setVisibility(showVid2 ? View.VISIBLE : View.INVISIBLE);
		view.v3.setVisibility(showVid3 ? View.VISIBLE : View.INVISIBLE);

		// Saved last, after resizing, so the next run measures its ratio from this grid.
		view.lastGridCode = view.gridCode;
	}
}
