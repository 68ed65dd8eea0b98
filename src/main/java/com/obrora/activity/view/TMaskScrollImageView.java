/*
 * Draws a page picture stretched to the target size. It then draws each filled mask's photo,
 * cropped to cover its frame and shifted by its drag offset, and finally the first decoration's
 * text. Mask frames, offsets and touch points are in the compose info's design units and are
 * scaled to pixels by width and height ratios. This lets one draw method serve both the view and
 * the 640x960 renderPage output. Until setPage is called, drawing shows only white and touches are
 * ignored.
 */
package com.obrora.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calmedex.ResourceOnlineLibrary.compose.TDecorateInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * An album page being composed: the page picture, the user's photos each filling its mask frame
 * (dragged to move it inside the frame), and the page's text decoration on top.
 */
public class TMaskScrollImageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private Bitmap pageBitmap;
	private TPhotoComposeInfo composeInfo;
	/**
	 * Same index as photoMaskInfoArray. A null entry marks an empty mask.
	 */
	private final List<Bitmap> photos = new ArrayList<Bitmap>();
	/**
	 * Drag offsets per mask in design units, index-aligned with photos.
	 */
	private final List<PointF> offsets = new ArrayList<PointF>();
	private int selected;
	private String decorateText;
	/**
	 * The previous touch point in design units, used for the drag step.
	 */
	private float lastX, lastY;

	public TMaskScrollImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the page picture and its masks and text; the masks start empty. */
	public void setPage(Bitmap page, TPhotoComposeInfo info) {
		pageBitmap = page;
		composeInfo = info;
		photos.clear();
		offsets.clear();
		selected = 0;
		// One empty slot and one zero offset per mask. With no mask array there are zero slots.
		int count = info.photoMaskInfoArray == null ? 0 : info.photoMaskInfoArray.size();
		for (int i = 0; i < count; i++) {
			photos.add(null);
			offsets.add(new PointF());
		}
		if (info.decorateInfoArray != null && info.decorateInfoArray.size() > 0) {
			decorateText = info.decorateInfoArray.get(0).text;
		}
		invalidate();
	}

	/** Puts a photo into the selected mask, or into the first empty one when the selected is full. */
	public void updateCenterViewImage(Bitmap bitmap) {
		if (photos.isEmpty()) {
			return;
		}
		// For example, with [A, empty, empty] and mask 0 selected, the photo goes to mask 1, which
		// becomes selected. When all masks are full, the selected photo is replaced.
		if (photos.get(selected) != null && photos.contains(null)) {
			selected = photos.indexOf(null);
		}
		photos.set(selected, bitmap);
		// A new photo starts centred.
		offsets.get(selected).set(0, 0);
		invalidate();
	}

	public boolean isFilled() {
		// False for a page with no masks.
		return !photos.isEmpty() && !photos.contains(null);
	}

	public String getCurSelectedDecorateText() {
		return decorateText;
	}

	public void setCurSelectedDecorateText(String text) {
		decorateText = text;
		invalidate();
	}

	/** Puts every photo back in the middle of its mask. */
	public void resetImage() {
		for (PointF offset : offsets) {
			offset.set(0, 0);
		}
		invalidate();
	}

	/** The page as composed, at the album's page size of 640x960. */
	public Bitmap renderPage() {
		int w = 640, h = 960;
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		draw(new Canvas(result), w, h);
		return result;
	}

	private float scaleX(float width) {
		// 320 by 480 is the design size used when there is no compose info.
		return width / (composeInfo == null ? 320 : composeInfo.width);
	}

	private float scaleY(float height) {
		return height / (composeInfo == null ? 480 : composeInfo.height);
	}

	private void draw(Canvas canvas, int w, int h) {
		canvas.drawColor(Color.WHITE);
		if (pageBitmap != null) {
			canvas.drawBitmap(pageBitmap, null, new RectF(0, 0, w, h), paint);
		}
		if (composeInfo == null) {
			return;
		}
		float sx = scaleX(w), sy = scaleY(h);
		for (int i = 0; i < photos.size(); i++) {
			Bitmap photo = photos.get(i);
			TPhotoMaskInfo mask = composeInfo.photoMaskInfoArray.get(i);
			if (photo == null || mask.frameRect == null) {
				continue;
			}
			RectF frame = new RectF(mask.frameRect.left * sx, mask.frameRect.top * sy, mask.frameRect.right * sx, mask.frameRect.bottom * sy);
			// The larger ratio makes the photo cover the frame. For example, with a frame of
			// 200x100 and a photo of 400x400 the scale is 0.5. The photo is drawn 200x200 and
			// centred, with 50 px cut off above and below.
			float scale = Math.max(frame.width() / photo.getWidth(), frame.height() / photo.getHeight());
			float pw = photo.getWidth() * scale, ph = photo.getHeight() * scale;
			PointF offset = offsets.get(i);
			// Offsets are in design units, so they are scaled like the frame.
			float left = frame.centerX() - pw / 2 + offset.x * sx, top = frame.centerY() - ph / 2 + offset.y * sy;
			// Save and restore keep each clip from hiding the masks drawn after it.
			canvas.save();
			canvas.clipRect(frame);
			canvas.drawBitmap(photo, null, new RectF(left, top, left + pw, top + ph), paint);
			canvas.restore();
		}
		if (decorateText != null && composeInfo.decorateInfoArray != null && composeInfo.decorateInfoArray.size() > 0) {
			TDecorateInfo decorate = composeInfo.decorateInfoArray.get(0);
			if (decorate.frameRect != null) {
				paint.setColor(Color.DKGRAY);
				// The text is 0.6 of the frame height, horizontally centred, with its baseline 0.3
				// of the height above the frame's bottom.
				paint.setTextSize(decorate.frameRect.height() * sy * 0.6f);
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(decorateText, decorate.frameRect.centerX() * sx, decorate.frameRect.bottom * sy - decorate.frameRect.height() * sy * 0.3f, paint);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		draw(canvas, getWidth(), getHeight());
	}

	/** A touch selects the mask under it; a drag moves that mask's photo. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (composeInfo == null || photos.isEmpty()) {
			return false;
		}
		// Touch pixels become design units so they can be compared with mask frames.
		float x = event.getX() / scaleX(getWidth()), y = event.getY() / scaleY(getHeight());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// There is no break, so when frames overlap the last one containing the point is
			// chosen. A touch outside every frame keeps the earlier selection.
			for (int i = 0; i < photos.size(); i++) {
				RectF frame = composeInfo.photoMaskInfoArray.get(i).frameRect;
				if (frame != null && frame.contains(x, y)) {
					selected = i;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Moves the selected photo by the step since the last event.
			offsets.get(selected).offset(x - lastX, y - lastY);
			invalidate();
		}
		// Stored on every event, so the first move measures from the down point.
		lastX = x;
		lastY = y;
		// Returning true on down lets the view receive the rest of the gesture.
		return true;
	}
}
