/*
 * Shared base for the food frame views: subclasses fill the three slot containers and copy v1's
 * declared size into oriwidth and oriheight, setFrame queues a relayout through FoodLayoutTask,
 * and getFoodIconByName loads icon bitmaps from the app's assets.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.jalmetro.activity.view.BaseView;
import com.obrora.application.ObroRaApplication;

import java.io.IOException;
import java.io.InputStream;

import unnamed.FoodLayoutTask;

public class FoodBaseView extends BaseView {
	
	public String TAG = "FoodBaseView";
	public FrameLayout v1,v2,v3;
	
	/**
	 * These stay 1 until a subclass constructor copies v1's layout-param size here; a match_parent
	 * or wrap_content size would store -1 or -2.
	 */
	public int oriwidth = 1;
	public int oriheight = 1;
	
	public boolean isResized = false;
	public String lastGridCode="";
	public FoodBaseView(Context context) {
		super(context);

	}
	@Override
	public void setFrame(RectF frame, boolean dispaly) {
		// The superclass applies the frame first, and the zero-delay post to a Handler on this
		// thread's Looper runs FoodLayoutTask only after the current message finishes.
		super.setFrame(frame, dispaly);
		
		// relayout after the frame has been applied
		new Handler().postDelayed(new FoodLayoutTask(this,frame), 0);
	}
	
	/**
	 * Null or empty names return null; an asset that cannot be opened throws IOException, which is
	 * logged and reported so the result is null, as it is when decoding fails.
	 */
	public Bitmap getFoodIconByName(String strName) {
		if (strName == null || strName.length() == 0) {
			return null;
		}
		
		Bitmap bitmap = null;
		
		AssetManager am = ObroRaApplication.appContext.getAssets();
		
		InputStream open = null;
		try {
			
			String str = "materials/food/" +strName + ".png";
			open = am.open(str);
			
			if (open != null) {
				bitmap = BitmapFactory.decodeStream(open);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}
		if (open !=null) {
			try {
				open.close();
			} catch (IOException e) {
				e.printStackTrace();
				Crashlytics.logException(e);
			}
		}
		
		return bitmap;
	}
	
}
