package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Background of an SAutoBgFrameLayout: draws the given background at half opacity while the view
 * is pressed or disabled, so one image gives the button states.
 */
public class AutoBgDrawable extends Drawable {
	final View view;
	final Drawable background;

	public AutoBgDrawable(View view, Drawable background) {
		this.view = view;
		this.background = background;
	}

	@Override
	public void draw(Canvas canvas) {
		if (background != null) {
			background.setBounds(getBounds());
			background.setAlpha(view.isPressed() || !view.isEnabled() ? 128 : 255);
			background.draw(canvas);
		}
	}

	@Override
	public boolean isStateful() {
		return true;
	}

	@Override
	protected boolean onStateChange(int[] state) {
		invalidateSelf();
		return true;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if (background != null) {
			background.setColorFilter(colorFilter);
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
