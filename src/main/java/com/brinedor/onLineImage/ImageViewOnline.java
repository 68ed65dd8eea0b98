/*
 * Shows a bitmap obtained from a URL through an image loader. It keeps the current bitmap in a
 * public field so that bitmap can be recycled before it is replaced or cleared.
 */
package com.brinedor.onLineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ImageLoadCallback;
import unnamed.OnlineImageLoader;

public class ImageViewOnline extends ImageView {
	
	public Bitmap bitmap;
	
	private OnlineImageLoader loader = new OnlineImageLoader();

	public ImageViewOnline(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public void setImageBitmapFromUrl(String url){
		Bitmap b2 = loader.loadBitmap(getContext(), url, new ImageLoadCallback(this));
    	
    	if (b2 != null) {
    		clearBitmap();
    		
    		bitmap = b2;
    		this.setImageBitmap(bitmap);
    	}
	}
	
	public final void clearBitmap(){
		// Detaches the bitmap from the view before recycling it, so the view never draws a
		// recycled bitmap.
		super.setImageBitmap(null);
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

}
