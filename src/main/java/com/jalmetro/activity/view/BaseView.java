package com.jalmetro.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinedor.poi.FotoPoiItem;
import com.jalmetro.activity.model.enums.GRID_LAYOUT_TYPE;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ImageMovingListener;
import unnamed.LocationInfo;
import unnamed.ThemeManager;
import unnamed.ViewActionHandler;
import unnamed.WeatherData;

/**
 * A cell of the collage: a photo cell or a theme panel (weather, food, travel, mood, check-in).
 * It keeps its frame in the compose layout, the frames it takes for each of the four gap sizes and
 * its grid code, and it answers which kinds of information it shows. Its labels report taps to
 * the text click listener.
 */
public class BaseView extends FrameLayout {
	public String TAG = "BaseView";
	public RectF frame = new RectF();
	public RectF gapFrame1;
	public RectF gapFrame2;
	public RectF gapFrame3;
	public RectF gapFrame4;
	public String gridCode = "";
	public ViewActionHandler textClickListener;
	protected ImageMovingListener movingListener;

	public BaseView(Context context) {
		super(context);
		init();
	}

	protected void init() {
	}

	/** Moves and sizes the view to the rect, in the compose frame's pixels. */
	public void setFrame(RectF rect, boolean animated) {
		frame.set(rect);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		if (lp == null)
			lp = new FrameLayout.LayoutParams(0, 0);
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		lp.leftMargin = (int) rect.left;
		lp.topMargin = (int) rect.top;
		lp.width = (int) rect.width();
		lp.height = (int) rect.height();
		setLayoutParams(lp);
	}

	public void setTextClickListener(ViewActionHandler listener) {
		textClickListener = listener;
	}

	public void setImageMovingDelegate(ImageMovingListener listener) {
		movingListener = listener;
	}

	public void setLongClickDelegate(View.OnLongClickListener listener) {
		setOnLongClickListener(listener);
	}

	/** With a moving listener, the whole touch goes to it, so the cell can be dragged. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (movingListener == null)
			return super.onTouchEvent(event);
		movingListener.ImageMovingTouchEvent(event, this);
		return true;
	}

	/** Draws the view into the canvas of the saved image, at the canvas origin. */
	public void renderInCanvas(Canvas canvas) {
		draw(canvas);
	}

	/** An Integer is a colour; a String names a pattern bitmap that is tiled. */
	public void setBackgroundByTileColor(Object color) {
		if (color instanceof Integer) {
			setBackgroundColor((Integer) color);
		} else if (color instanceof String) {
			Bitmap bitmap = ThemeManager.getBitmapByName((String) color);
			if (bitmap != null) {
				BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
				d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				setBackground(d);
			}
		}
	}

	public boolean hasWeather() {
		return false;
	}

	public boolean hasTime() {
		return false;
	}

	public boolean hasLocation() {
		return false;
	}

	public boolean hasBusiness() {
		return false;
	}

	public boolean hasFood() {
		return false;
	}

	public void handleWeather(WeatherData weatherData) {
	}

	public void handleTime(Date date) {
	}

	public void handleLocation(LocationInfo locationInfo) {
	}

	public void handleBusiness(FotoPoiItem poiItem) {
	}

	public void handleCaption(String text, TextView label) {
		label.setText(text);
	}

	/**
	 * The date as a panel caption, by format code: 4 year, 6 weekday, 8 long date, 11 month and
	 * day, 12 time, 13 short weekday, 100 numeric month/day, 101 short month and day, 102 dotted
	 * date; any other code gives date and time.
	 */
	public String formatTextByType(Date date, int type) {
		String pattern;
		switch (type) {
		case 4: pattern = "yyyy"; break;
		case 6: pattern = "EEEE"; break;
		case 8: pattern = "MMMM d, yyyy"; break;
		case 11: pattern = "MMMM d"; break;
		case 12: pattern = "HH:mm"; break;
		case 13: pattern = "EEE"; break;
		case 100: pattern = "MM/dd"; break;
		case 101: pattern = "MMM d"; break;
		case 102: pattern = "yyyy.MM.dd"; break;
		default: pattern = "yyyy-MM-dd HH:mm";
		}
		return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date);
	}

	/** Width of a grid code in grid squares: a, e 1; b, d, f 2; c, g 4. */
	public static int widthFromCode(String code) {
		return "ae".contains(code) ? 1 : ("bdf".contains(code) ? 2 : ("cg".contains(code) ? 4 : 0));
	}

	/** Height of a grid code in grid squares: a, d 1; b, e, g 2; c, f 4. */
	public static int heightFromCode(String code) {
		return "ad".contains(code) ? 1 : ("beg".contains(code) ? 2 : ("cf".contains(code) ? 4 : 0));
	}

	/** Square (a), big square (b, c), tall (e, f) or wide (d, g) cell. */
	public GRID_LAYOUT_TYPE layoutType() {
		int w = widthFromCode(gridCode);
		int h = heightFromCode(gridCode);
		if (w == h)
			return w > 1 ? GRID_LAYOUT_TYPE.GRID_LAYOUT_BIGSQUARE : GRID_LAYOUT_TYPE.GRID_LAYOUT_SQUARE;
		return h > w ? GRID_LAYOUT_TYPE.GRID_LAYOUT_RECT : GRID_LAYOUT_TYPE.GRID_LAYOUT_LANDSCAPE;
	}

	/** Scales the margins, fixed sizes and text sizes of every descendant of view. */
	public void resizeChildRecursive(View view, float scaleW, float scaleH) {
		if (!(view instanceof ViewGroup))
			return;
		ViewGroup group = (ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
				mp.setMargins((int) (mp.leftMargin * scaleW), (int) (mp.topMargin * scaleH),
						(int) (mp.rightMargin * scaleW), (int) (mp.bottomMargin * scaleH));
			}
			if (lp.width > 0)
				lp.width = (int) (lp.width * scaleW);
			if (lp.height > 0)
				lp.height = (int) (lp.height * scaleH);
			child.setLayoutParams(lp);
			if (child instanceof TextView) {
				TextView t = (TextView) child;
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() * Math.min(scaleW, scaleH));
			}
			resizeChildRecursive(child, scaleW, scaleH);
		}
	}

	/** Every descendant of view, depth first. */
	public List<View> getAllChildView(View view) {
		List<View> all = new ArrayList<View>();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				all.add(child);
				all.addAll(getAllChildView(child));
			}
		}
		return all;
	}
}
