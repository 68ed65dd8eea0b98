/*
 * A FrameLayout editor that shows one decoded photo in a square preview and builds a square output
 * bitmap from it in one of three ways: center-cropped, padded with a solid color, or padded over a
 * blurred backdrop. init inflates the layout and gives each button a listener object built with
 * this view. createViewWithPath has to run before blurClicked, savePhoto or button1Clicked,
 * because it decodes bmpBitmap and creates both image views. The selected state of button1,
 * together with mColor and bIsBlur, decides which builder savePhoto uses. back reports the cancel
 * to the delegate and recycles both bitmaps.
 */
package com.obrora.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.calmedex.view.color.ColorSelectView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.InstagramEditCancelClickListener;
import unnamed.AcceptClickListener;
import unnamed.ToggleClickListener;
import unnamed.ColorSelectListener;
import unnamed.BlackClickListener;
import unnamed.WhiteClickListener;
import unnamed.BlurClickListener;
import unnamed.InstagramPhotoEditDelegate;
import unnamed.DisplayUtil;

public class InstagramPhotoEditView extends FrameLayout {

	public InstagramPhotoEditView(Context context) {
		super(context);
		mContext = context;
		init(context);
	}

	public InstagramPhotoEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}

	public InstagramPhotoEditView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init(context);
	}

	FrameLayout btn_Cancel;
	FrameLayout btn_Accept;
	ImageView mImageView = null;
	FrameLayout button1;
	public FrameLayout mContainer;

	FrameLayout color_cotainer;

	ColorSelectView colorView;
	FrameLayout blackView;
	FrameLayout whiteView;
	FrameLayout blurView;

	/**
	 * Created on the first real createViewWithPath run and added to mContainer before mImageView,
	 * so it draws underneath the photo as its backdrop.
	 */
	public ImageView mBlurImageView = null;
	/**
	 * mColor and bIsBlur are always set together; a blur state forces the color back to white.
	 */
	public int mColor = Color.WHITE;
	public boolean bIsBlur = false;

	/**
	 * The decoded source photo, which this view owns; clearRecourse recycles it and sets it to
	 * null.
	 */
	Bitmap bmpBitmap = null;
	Bitmap blurBitmap = null;

	FrameLayout progressContainer;

	int mButtonMarginBottom;
	
	InstagramPhotoEditDelegate mDelegate = null;

	Context mContext; 

	public void setInstagramPhotoEditDelegate(InstagramPhotoEditDelegate delegate) {
		mDelegate = delegate;
	}

	/**
	 * Every constructor calls this, so each instance inflates the layout exactly once.
	 */
	public void init(Context context) {

		View.inflate(getContext(), R.layout.view_instagram_photoedit, this);

		btn_Cancel = (FrameLayout) findViewById(R.id.layout_pre);
		btn_Cancel.setOnClickListener(new InstagramEditCancelClickListener(this));

		btn_Accept = (FrameLayout) findViewById(R.id.layout_accept);
		btn_Accept.setOnClickListener(new AcceptClickListener(this));

		mContainer = (FrameLayout) findViewById(R.id.container);
		mContainer.setBackgroundColor(Color.WHITE);

		button1 = (FrameLayout) findViewById(R.id.button_1);
		button1.setOnClickListener(new ToggleClickListener(this));

		color_cotainer = (FrameLayout) findViewById(R.id.color_cotainer);
		colorView = (ColorSelectView) findViewById(R.id.colorSelectView1);
		// Sizes the color picker to the full screen width, with 36dp rows.
		int width = DisplayUtil.getScreenWidth(context);
		int height = DisplayUtil.dip2px(getContext(), 36.0f);
		colorView.setMaxSizeWithDoubleLine(width, height);
		colorView.setOnColorSelectorListener(new ColorSelectListener(this));

		blackView = (FrameLayout) findViewById(R.id.black_view);
		blackView.setOnClickListener(new BlackClickListener(this));

		whiteView = (FrameLayout) findViewById(R.id.white_view);
		whiteView.setOnClickListener(new WhiteClickListener(this));

		blurView = (FrameLayout) findViewById(R.id.blur_view);
		blurView.setOnClickListener(new BlurClickListener(this));

		progressContainer = (FrameLayout) findViewById(R.id.progress_container);
		progressContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * Needs bmpBitmap to be decoded. If there is no usable blur bitmap, a center-cropped square of
	 * the photo goes to the delegate, and setBlurImage is how a result gets installed. If there is
	 * one, it is reused.
	 */
	public final void blurClicked() {
		if (blurBitmap == null || blurBitmap.isRecycled()) {

			// no blur background yet: ask the delegate to build one
			if (mDelegate != null) {
				Bitmap tempBitmap = getResizeCropBitmap(bmpBitmap);
				mDelegate.onBlurRequested(tempBitmap);
			}
		} else {
			mBlurImageView.setVisibility(View.VISIBLE);
			mColor = Color.WHITE;
			bIsBlur = true;
		}
	}

	/**
	 * mBlurImageView must already exist, which means createViewWithPath has already run.
	 */
	public void setBlurImage(Bitmap blurImg) {
		blurBitmap = blurImg;
		mBlurImageView.setImageBitmap(blurBitmap);
		mBlurImageView.setVisibility(View.VISIBLE);
		mColor = Color.WHITE;
		bIsBlur = true;

	}

	/**
	 * Every call resets the mode state, but the photo is decoded and the views are laid out only
	 * while both bitmaps are null, that is, on the first call or after clearRecourse.
	 */
	public void createViewWithPath(String filePath) {

		if (mBlurImageView != null) {
			mBlurImageView.setVisibility(View.INVISIBLE);
		}
		bIsBlur = false;
		mColor = Color.WHITE;

		mContainer.setBackgroundColor(Color.WHITE);
		button1.setBackgroundResource(R.drawable.btn_instagram_expand);
		button1.setSelected(false);

		if (bmpBitmap == null && blurBitmap == null) {

			if (bmpBitmap != null && !bmpBitmap.isRecycled()) {
				bmpBitmap.recycle();
			}
			bmpBitmap = BitmapFactory.decodeFile(filePath);

			DisplayMetrics dm = getResources().getDisplayMetrics();
			int scrW = dm.widthPixels;
			int scrH = dm.heightPixels;

			// Sets aside 122dp at the bottom for the controls; topH is the height left above them.
			int h = DisplayUtil.dip2px(mContext, 100.0f + 22.0f);
			int topH = scrH - h;

			int wsize = 0;
			// The preview side is min(scrW, topH). Example: on a 1080x1920 screen at density 3,
			// h=366, topH=1554, wsize=1080, topMargin=237, leftMargin=0.
			if (scrW >= topH) {
				wsize = topH;
			} else {
				wsize = scrW;
			}

			FrameLayout.LayoutParams lp;

			lp = (LayoutParams) mContainer.getLayoutParams();
			lp.width = wsize;
			lp.height = wsize;
			lp.topMargin = (topH - wsize) / 2;
			lp.leftMargin = (scrW - wsize) / 2;

			LayoutParams lpb;
			lpb = (LayoutParams) button1.getLayoutParams();
			int redH = (topH - wsize) / 2;

			// Continuing the example, redH=237 and 24dp=72, so bottomMargin=366+(237-72)/2=448. If
			// redH were under 72, the margin would stay at 366.
			if (redH >= DisplayUtil.dip2px(mContext, 24)) {
				lpb.bottomMargin = (DisplayUtil.dip2px(mContext, 100.0f + 22)
						+ (redH - DisplayUtil.dip2px(mContext, 24.0f)) / 2);
			} else {
				lpb.bottomMargin = (DisplayUtil.dip2px(mContext, 100.0f + 22));
			}
			mButtonMarginBottom = lpb.bottomMargin;

			lpb = (LayoutParams) color_cotainer.getLayoutParams();
			lpb.bottomMargin = DisplayUtil.dip2px(mContext, 50.0f);

			// Both image views share these square, centered params, so the backdrop and the photo
			// line up exactly.
			FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(
					lp.width, lp.height);
			containerLp.gravity = Gravity.CENTER;

			if (mBlurImageView == null) {
				mBlurImageView = new ImageView(mContext);
				mBlurImageView.setVisibility(View.INVISIBLE);
				mContainer.addView(mBlurImageView, containerLp);
				mBlurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			}

			if (mImageView == null) {
				mImageView = new ImageView(mContext);
				mContainer.addView(mImageView, containerLp);
			}
			mImageView.setImageBitmap(bmpBitmap);
			mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		}
	}

	public final void back() {
		if (mDelegate != null) {
			mDelegate.onEditCanceled();
		}
		this.clearRecourse();
	}

	/**
	 * When the toggle is selected, the output is the center crop, and color and blur are ignored.
	 * The blur branch needs blurBitmap to be non-null.
	 */
	public final void savePhoto() {
		Bitmap tempBitmap = null;
		if (button1.isSelected()) {
			tempBitmap = getResizeCropBitmap(bmpBitmap);
		} else {
			if (!bIsBlur) {
				tempBitmap = getResizeBitmap(bmpBitmap, mColor);
			} else {
				tempBitmap = getResizeBlurBitmap(bmpBitmap, blurBitmap);
			}
		}

		if (mDelegate != null) {
			mDelegate.onEditFinished(tempBitmap);
		}
	}

	/**
	 * Each bitmap is detached from its view before it is recycled, so the view never draws a
	 * recycled bitmap. Setting the fields to null lets createViewWithPath decode again.
	 */
	private void clearRecourse() {
		if (blurBitmap != null && !blurBitmap.isRecycled()) {
			mBlurImageView.setImageBitmap(null);
			blurBitmap.recycle();
			blurBitmap = null;
		}
		if (bmpBitmap != null && !bmpBitmap.isRecycled()) {
			mImageView.setImageBitmap(null);
			bmpBitmap.recycle();
			bmpBitmap = null;
		}
	}

	/**
	 * Takes the largest centered square. Example: a 4000x3000 photo gives wsize=3000, x=500, y=0.
	 */
	private Bitmap getResizeCropBitmap(Bitmap bitmap) {

		int scrW = bitmap.getWidth();
		int scrH = bitmap.getHeight();

		int wsize = 0;

		if (scrW < scrH) {
			wsize = scrW;
		} else {
			wsize = scrH;
		}
		int x = (scrW - wsize) / 2;
		int y = (scrH - wsize) / 2;

		Bitmap newBitmap = Bitmap.createBitmap(bitmap, x, y, wsize, wsize);
		return newBitmap;
	}

	/**
	 * Fills the whole square with the color and centers the photo along its shorter axis. Example:
	 * a 4000x3000 photo becomes a 4000 square with the photo drawn at y=500.
	 */
	private Bitmap getResizeBitmap(Bitmap bitmap, int color) {
		int scrW = bitmap.getWidth();
		int scrH = bitmap.getHeight();

		int wsize = 0;
		if (scrW > scrH) {
			wsize = scrW;
		} else {
			wsize = scrH;
		}

		Bitmap newbmp = Bitmap.createBitmap(wsize, wsize, bitmap.getConfig());
		Canvas cv = new Canvas(newbmp);

		// 正方形的大小为图片宽高的最大值
		Paint paint = new Paint();
		cv.drawColor(color);
		if (scrW > scrH) {
			cv.drawBitmap(bitmap, 0, Math.abs(scrW - scrH) / 2, paint);
		} else {
			cv.drawBitmap(bitmap, Math.abs(scrW - scrH) / 2, 0, paint);
		}
		return newbmp;
	}

	/**
	 * The blur image is stretched to fill the square, with x and y scaled separately, so its
	 * aspect ratio is not kept. Example: a 1000x1000 blur on a 4000 square is scaled by 4. The
	 * photo is then drawn on top with the same centering as getResizeBitmap.
	 */
	private Bitmap getResizeBlurBitmap(Bitmap mbm, Bitmap blurbm) {
		int scrW = mbm.getWidth();
		int scrH = mbm.getHeight();

		int wsize = 0;
		if (scrW > scrH) {
			wsize = scrW;
		} else {
			wsize = scrH;
		}

		Bitmap newbmp = Bitmap.createBitmap(wsize, wsize, mbm.getConfig());
		Canvas cv = new Canvas(newbmp);
		Matrix m = new Matrix();
		m.setScale((float) wsize / (float) blurbm.getWidth(),
				(float) wsize / (float) blurbm.getHeight());

		Paint paint = new Paint();
		cv.drawBitmap(blurbm, m, paint);
		if (scrW > scrH) {
			cv.drawBitmap(mbm, 0, Math.abs(scrW - scrH) / 2, paint);
		} else {
			cv.drawBitmap(mbm, Math.abs(scrW - scrH) / 2, 0, paint);
		}
		return newbmp;
	}

	/**
	 * The selected state is what savePhoto reads to choose cropping; the preview's scale type and
	 * icon follow that state.
	 */
	public final void button1Clicked() {
		if (button1.isSelected()) {
			mImageView.setScaleType(ScaleType.FIT_CENTER);
			button1.setSelected(false);
			button1.setBackgroundResource(R.drawable.btn_instagram_expand);
		} else {
			mImageView.setScaleType(ScaleType.CENTER_CROP);
			button1.setSelected(true);
			button1.setBackgroundResource(R.drawable.btn_instagram_fit);
		}
	}
}
