/*
 * Zoomable image view that can clip its image to a mask bitmap. onBitmapChanged keeps the
 * drawable's bitmap as the source and builds a repeating BitmapShader from it. Whenever both a
 * mask and that shader are set, onDraw draws the mask scaled to the view width and composites the
 * source over it with SRC_IN; otherwise it falls back to the base drawing. renderInCanvas repeats
 * this drawing into a caller's canvas, and mFrame, refreshed on each layout, supplies the width
 * both paths scale by.
 */
package com.valberex.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import unnamed.BitmapHolderDrawable;

import calmedex.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class MaskGrainImageView extends ImageViewTouchBase {

    private static final String TAG = "MaskGrainImageView";

    private Paint mPaint;
    private Bitmap mSource;
    private Bitmap mMask;
    private RectF mFrame = new RectF();

    /**
     * Non-null only after a non-null drawable has been set; it doubles as the flag that a source
     * exists for masked drawing.
     */
    private Shader mBmpShader;

    public MaskGrainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public MaskGrainImageView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void init() {
        super.init();

        setFitToScreen(true);

        mPaint = new Paint();
        mPaint.setFilterBitmap(true);
    }

    private Shader createShader(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        return new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
    }

    public Bitmap getMask() {
        return mMask;
    }

    /**
     * The view owns its mask: a different previous mask is recycled before it is replaced, so
     * callers must not use that bitmap afterwards. Passing the current mask again leaves it
     * untouched.
     */
    public void setMask(Bitmap maskBitmap) {
        if (mMask != null && mMask != maskBitmap && !mMask.isRecycled()) {
            mMask.recycle();
            mMask = null;
        }

        mMask = maskBitmap;
    }

    @Override
    protected void onBitmapChanged(Drawable drawable) {
        // A null drawable clears the shader, which turns masked drawing off.
        if (drawable == null) {
            mBmpShader = null;
        } else {
            // The drawable must be a BitmapHolderDrawable; any other type throws
            // ClassCastException.
            mSource = ((BitmapHolderDrawable) drawable).getBitmap();
            mBmpShader = createShader(mSource);

            super.onBitmapChanged(drawable);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        mFrame.set(0, 0, right - left, bottom - top);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        Log.v("Round corner view", "width: " + getWidth() + "  height" + getHeight());
        if (mMask != null && mBmpShader != null)
        {
            // A layer of its own, so SRC_IN below composes the source with the mask alone.
            canvas.saveLayer(null, null);
            Matrix matrix = new Matrix(getImageViewMatrix());
            // ds maps mask pixels to view pixels: a 600-pixel-wide frame with a 300-pixel mask
            // gives ds = 2. The canvas is scaled by ds so the mask spans the width, and the image
            // matrix is scaled back by 1/ds so the source still lands where the base view would
            // draw it.
            float ds = mFrame.width() / mMask.getWidth();
            canvas.scale(ds, ds);
            matrix.postScale(1 / ds, 1 / ds);

            canvas.drawBitmap(mMask, 0, 0, null);

            // SRC_IN keeps source pixels only where the mask has already drawn, weighted by the
            // mask's alpha. The mode stays set on mPaint afterwards.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(mSource, matrix, mPaint);

            canvas.restore();
        }
        else {
            super.onDraw(canvas);
        }
    }

    /**
     * Draws the view's current content into another canvas. mPaint is shared with onDraw, so after
     * an onDraw pass it still carries SRC_IN here.
     */
    public void renderInCanvas(Canvas canvas)
    {
        if (mMask != null && mBmpShader != null) {
            Matrix matrix = new Matrix(getImageViewMatrix());
            float ds = mFrame.width() / mMask.getWidth();
            canvas.scale(ds, ds);

            // Offscreen bitmap the size of the target canvas; the mask and the source are composed
            // in it, then it is drawn onto the target at the origin under the ds scale.
            Bitmap retBmp = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas dc = new Canvas(retBmp);
            PaintFlagsDrawFilter pfd=new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
            dc.setDrawFilter(pfd);

            matrix.postScale(1 / ds, 1 / ds);

            mPaint.setAntiAlias(true);
            Paint maskPaint = new Paint();
            maskPaint.setColor(Color.WHITE);
            dc.drawBitmap(mMask, 0, 0, maskPaint);
            dc.drawBitmap(mSource, matrix, mPaint);

            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(retBmp, 0, 0, null);
        }
        else
        {
            // Without a mask, the drawable's bitmap is drawn with the view matrix; nothing is
            // drawn when there is no drawable.
            BitmapHolderDrawable d = (BitmapHolderDrawable) getDrawable();

            if ( d != null ) {
                Bitmap bmp = d.getBitmap();

                Paint p = new Paint();
                p.setDither(true);
                p.setFilterBitmap(true);

                canvas.drawBitmap(bmp, getImageViewMatrix(), p);
            }
        }
    }
}
