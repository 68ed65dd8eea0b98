/*
 * An ImageView that plays a GIF decoded by GifDecoder. Each setGifImage variant (bytes, file path,
 * stream or raw resource) replaces any earlier decoder and starts decoding, with this view as the
 * decoder's listener. parseOk then, according to animationType, shows the first frame, posts a
 * redraw through RedrawHandler, or starts a GifDrawThread. onDraw paints currentImage at the
 * padding origin, scaled into rect once a show size is set and rotated by the layout info's
 * rotation. setGifImageType takes effect only before the first image is set.
 */
package com.obrora.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.DecorateLayoutInfo;
import unnamed.GifDecoder;
import unnamed.GifDrawThread;
import unnamed.GifParseListener;
import unnamed.RedrawHandler;

public class TDecorateGifView extends ImageView implements GifParseListener {

	public enum GifImageType {
		/**
		 * 先解析图片保存到数据结构中，再显示动画
		 */
		WAIT_FINISH(0),
		/**
		 * 逐帧解析，逐帧显示，解析速度跟不上显示速度
		 */
		SYNC_DECODER(1),
		/**
		 * logo显示,动画加载
		 */
		COVER(2);

		/**
		 * Holds 0, 1 or 2, in the order the constants are declared.
		 */
		final int nativeInt;

		GifImageType(int ni) {
			nativeInt = ni;
		}
	}

	public static String TAG = "TDecorateGifView";

	/**
	 * 核心
	 */
	public GifDecoder gifDecoder = null;
	public Bitmap currentImage = null;
	public boolean isRun = true;
	/**
	 * pause is set by showCover and cleared by showAnimation; nothing in this class reads it.
	 */
	public boolean pause = false;

	private int showWidth = -1;// 显示图片的宽度，等于-1时显示原图片宽度，其他根据最大或者最小缩放
	private int showHeight = -1;// 显示图片的高度，等于-1时显示原图片高度，其他根据最大或者最小缩放
	/**
	 * The bitmap is scaled into this target once showWidth is not -1, and its center is the
	 * rotation pivot. It stays null until setDrawFrame or setShowDimension is called.
	 */
	private Rect rect = null;
	/**
	 * The draw thread is kept only in COVER and SYNC_DECODER modes, so each of these starts at
	 * most one. WAIT_FINISH starts a thread that is not stored.
	 */
	private GifDrawThread drawThread = null;
	private GifImageType animationType = GifImageType.SYNC_DECODER;
	public byte[] mImageByteArray = null;

	private long startTime = 0;
	private long endTime = 0;
	public BitmapDrawable bitmapDrawable;

	/**
	 * Read only when a decoder is created, so a change applies from the next setGifImage.
	 */
	public boolean bIsOnce = false;
	DecorateLayoutInfo mLayoutInfo = null;

	public void setGifTimes(boolean isOnce) {
		bIsOnce = isOnce;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public TDecorateGifView(Context context) {
		super(context);
		this.setScaleType(ScaleType.FIT_XY);
	}

	public TDecorateGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setScaleType(ScaleType.FIT_XY);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public TDecorateGifView(Context context, boolean isJustOnce) {
		super(context);
		this.setGifTimes(isJustOnce);
		this.setScaleType(ScaleType.FIT_XY);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 * @param attrs
	 */
	public TDecorateGifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.setScaleType(ScaleType.FIT_XY);
	}

	/**
	 * 显示Gif图片
	 * 
	 * @param bytes
	 */
	private void setGifDecoderImage(byte[] bytes) {

		// Any earlier decoder is released and dropped before a new one is built, given the
		// loop-once flag, and started.
		if (gifDecoder != null) {
			gifDecoder.release();
			gifDecoder = null;
		}
		gifDecoder = new GifDecoder(bytes, this);
		gifDecoder.setLoopOnce(bIsOnce);
		gifDecoder.start();
	}

	private void setGifDecoderImage(InputStream is) {
		if (gifDecoder != null) {
			gifDecoder.release();
			gifDecoder = null;
		}
		gifDecoder = new GifDecoder(is, this);
		gifDecoder.setLoopOnce(bIsOnce);
		gifDecoder.start();
	}

	public void setGifImage(byte[] bytes) {

		setGifDecoderImage(bytes);
	}

	public void setGifImage(String imagePath) {

		if (imagePath != null) {
			// If the file cannot be read, getBytes returns null and that null is still passed on.
			byte[] imgData = getBytes(imagePath);
			setGifImage(imgData);
		}

	}

	/**
	 * A null frame falls back to the whole view. Otherwise the coordinates are truncated: (10.7,
	 * 20.2, 110.9, 70.5) gives Rect(10, 20, 110, 70), showWidth 100 and showHeight 50.
	 */
	public void setDrawFrame(RectF frame) {
		if (frame == null) {
			setdefaultShowRect();
		} else {
			Log.i(TAG,
					String.format("%f %f %f %f", frame.left, frame.top,
							frame.right, frame.bottom));
			rect = new Rect((int) frame.left, (int) frame.top,
					(int) frame.right, (int) frame.bottom);
			showHeight = (int) frame.height();
			showWidth = (int) frame.width();
		}
	}

	public byte[] getBytes(String imagePath) {

		File file = null;
		FileInputStream fis = null;
		byte[] bytes = null;
		try {
			file = new File(imagePath);
			fis = new FileInputStream(file);
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			while ((n = fis.read(b)) != -1) {
				baos.write(b, 0, n);
			}
			fis.close();
			baos.close();
			bytes = baos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bytes = null;
		} catch (IOException e) {
			e.printStackTrace();
			bytes = null;
		}
		return bytes;
	}

	public void setGifImage(InputStream is) {

		setGifDecoderImage(is);
	}

	public void setGifImage(int resId) {
		InputStream is = getResources().openRawResource(resId);
		setGifDecoderImage(is);
	}

	/**
	 * 重写onDraw
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (gifDecoder != null) {

			// A frame is fetched here only when there is none or it was recycled; otherwise
			// currentImage stays as parseOk or showCover last set it.
			if (currentImage == null || currentImage.isRecycled()) {
				currentImage = gifDecoder.getCurrentFrame();
			}
			if (currentImage != null) {
				// The count is taken before save, so restoreToCount undoes both the translate and
				// the rotate.
				int sp = canvas.getSaveCount();
				canvas.save();
				canvas.translate(getPaddingLeft(), getPaddingTop());

				if (mLayoutInfo != null) {
					// Rotation is about the center of rect, found by integer division, in
					// coordinates already shifted by the padding.
					canvas.rotate(mLayoutInfo.rotation,
							(rect.left + rect.right) / 2,
							(rect.top + rect.bottom) / 2);
				}
				// While showWidth is -1 the frame is drawn unscaled; any other value scales the
				// whole frame into rect.
				if (showWidth == -1) {

					canvas.drawBitmap(currentImage, 0, 0, null);
				} else {

					canvas.drawBitmap(currentImage, null, rect, null);
				}

				canvas.restoreToCount(sp);
			}

		}

	}

	/**
	 * 设置view大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		final int paddingLeft = this.getPaddingLeft();
		final int paddingRight = this.getPaddingRight();
		final int paddingTop = this.getPaddingTop();
		final int paddingBottom = this.getPaddingBottom();

		// Before a decoder exists the content is 1 x 1. A 100 x 50 GIF with 5 px padding on each
		// side asks for 110 x 60, raised to the suggested minimum and then resolved against the
		// specs.
		int mHeight = 1;
		int mWidth = 1;
		if (gifDecoder != null) {
			mWidth = gifDecoder.width;
			mHeight = gifDecoder.height;
		}
		mHeight += paddingTop + paddingBottom;
		mWidth += paddingLeft + paddingRight;
		// 求最大值
		mWidth = Math.max(mWidth, this.getSuggestedMinimumWidth());
		mHeight = Math.max(mHeight, this.getSuggestedMinimumHeight());

		mWidth = resolveSize(mWidth, widthMeasureSpec);
		mHeight = resolveSize(mHeight, heightMeasureSpec);

		setMeasuredDimension(mWidth, mHeight);

	}

	private void setdefaultShowRect() {
		// Uses the current size, so before layout both are 0 and the rect is empty.
		showWidth = this.getWidth();
		showHeight = this.getHeight();
		rect = new Rect();
		rect.left = 0;
		rect.top = 0;
		rect.right = this.getWidth();
		rect.bottom = this.getHeight();
	}

	/**
	 * 显示封面
	 */
	public void showCover() {
		if (gifDecoder != null) {
			pause = true;
			// The view stays on the decoder's current frame and repaints at once.
			currentImage = gifDecoder.getCurrentFrame();
			invalidate();
		}
	}

	/**
	 * 显示动画
	 */
	public void showAnimation() {
		if (pause) {
			pause = false;
		}
	}

	/**
	 * 设置解析模式
	 * 
	 * 
	 * @param animationType
	 *            动画播放模式{@link GifImageType} 初始默认是GifImageType.SYNC_DECODER
	 * @注意 请在调用setGifImage()或者setGifDecoderImage(byte[] bytes)之前调用
	 * 
	 */
	public void setGifImageType(GifImageType animationType) {
		// Ignored once a decoder exists, so it must be called before any setGifImage.
		if (gifDecoder == null) {
			this.animationType = animationType;
		}
	}

	/**
	 * 设置显示的图片大小 单位像素
	 */
	public void setShowDimension(int width, int height) {
		// Zero or negative sizes leave the current show size and rect unchanged.
		if (width > 0 && height > 0) {
			this.showWidth = width;
			this.showHeight = height;
			rect = new Rect();
			rect.left = 0;
			rect.top = 0;
			rect.right = width;
			rect.bottom = height;
		}
	}

	@Override
	public void parseOk(boolean parseStatus, int frameIndex) {
		// A frameIndex of -1 is handled as the end of parsing and 1 as the first frame; a failed
		// status or a missing decoder only logs.
		if (parseStatus) {
			if (gifDecoder != null) {
				switch (animationType) {
				case WAIT_FINISH:
					// 设置完所有图片后才开始
					if (frameIndex == -1) {
						// A multi-frame GIF gets a new draw thread, and a single frame is drawn
						// once by a redraw.
						if (gifDecoder.getFrameCount() > 1) {
							new GifDrawThread(this, null).start();
						} else {
							reDraw();
						}
					}
					break;
				case COVER:
					// 设置第一帧图片后就开始
					if (frameIndex == 1) {
						currentImage = gifDecoder.getCurrentFrame();
						reDraw();
					} else if (frameIndex == -1) {
						if (gifDecoder.getFrameCount() > 1) {
							if (drawThread == null) {
								drawThread = new GifDrawThread(this, null);
								drawThread.start();
							}
						} else {
							reDraw();
						}
					}
					break;
				case SYNC_DECODER:
					// 异步解析并显示
					if (frameIndex == 1) {
						currentImage = gifDecoder.getCurrentFrame();
						reDraw();

					} else if (frameIndex == -1) {
						reDraw();
					} else {
						if (drawThread == null) {
							drawThread = new GifDrawThread(this, null);
							drawThread.start();
						}
					}
					break;

				}
			} else {
				Log.e("gif", "parse error");
			}

		} else {
			Log.e("gif", "parse error");
		}
	}

	/**
	 * reDraw only posts an empty message here; what the redraw does is left to RedrawHandler.
	 */
	public Handler redrawHandler = new RedrawHandler(this);

	private void reDraw() {
		if (redrawHandler != null) {
			redrawHandler.sendMessage(redrawHandler.obtainMessage());
		}
	}

	public void configByInfo(DecorateLayoutInfo info) {
		mLayoutInfo = info;
		if (mLayoutInfo != null) {
			// The frame is set before the image, so rect exists for rotation by the time frames
			// arrive. A null info only clears mLayoutInfo.
			setDrawFrame(TPhotoComposeInfo.getScaledRect(mLayoutInfo.frameRect));
			setGifImage(mLayoutInfo.gifPath);

		}
	}
}
