/*
 * A test activity that loads a thumbnail from the app's assets and shows it after a fixed 3D
 * rotation. onCreate passes the loaded bitmap to applyCameraTransform, which puts the result into
 * the image view.
 */
package com.obrora.activity;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.obrora.application.ObroRaApplication;

import java.io.IOException;
import java.io.InputStream;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * 用于测试一些功能代码
 */

@SuppressLint("NewApi")
public class MytestActivity extends FullscreenActivity {

	private ImageView testImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mytest_activity);
		testImageView = (ImageView) findViewById(R.id.testImgView);

		Bitmap testBitmap = loadAssetBitmap("MRes/fashionT-16/fashionT-16-thumbnail.jpg");
		applyCameraTransform(testBitmap);

	}

	/**
	 * An open failure is printed and logged to Crashlytics. The stream is closed only if it was
	 * opened.
	 */
	public Bitmap loadAssetBitmap(String filePath) {
		AssetManager am = ObroRaApplication.appContext.getAssets();
		InputStream is = null;
		try {
			is = am.open(filePath);
		} catch (IOException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}
		Bitmap bitmap = BitmapFactory.decodeStream(is);

		try {
			if (is != null)
				is.close();
		} catch (IOException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}
		return bitmap;
	}

	/**
	 * src must be non-null. The Camera applies its rotations about the origin and writes them into
	 * a matrix. Translating before and after moves the pivot to the bitmap's center; a 200x100
	 * bitmap, for example, pivots at (100, 50).
	 */
	private void applyCameraTransform(Bitmap src) {
		Camera camera = new Camera();
		camera.save();

		Matrix matrix = new Matrix();
		float centerX, centerY;
		centerX = src.getWidth() / 2.0f;
		centerY = src.getHeight() / 2.0f;

		float z = 15, x = 47.0f, y = -51.0f;
		camera.rotateZ(z);
		camera.rotateX(x);
		camera.rotateY(y);
		camera.getMatrix(matrix);
		camera.restore();

		// rotate around the bitmap center
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		Bitmap des2 = null;
		// The bitmap is filtered while being transformed. An IllegalArgumentException leaves des2
		// null, so the image view keeps its old content.
		try {
			des2 = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
					src.getHeight(), matrix, true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}

		if (null != des2) {
			testImageView.setImageBitmap(des2);
		}
	}
}
