package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * A button background from one picture that shows half transparent while pressed.
 */
public class DrawableBackground extends LayerDrawable {
	public DrawableBackground(Drawable drawable) {
		super(new Drawable[] { drawable });
	}

	@Override
	public boolean isStateful() {
		return true;
	}

	@Override
	protected boolean onStateChange(int[] states) {
		boolean pressed = false;
		for (int state : states) {
			if (state == android.R.attr.state_pressed) {
				pressed = true;
			}
		}
		setAlpha(pressed ? 128 : 255);
		return true;
	}
}
