/*
 * Wraps one drawable in a one-layer LayerDrawable that restyles itself whenever the drawable state
 * changes. A pressed, enabled state darkens it with a lighting filter. A disabled state clears the
 * filter and lowers alpha. Any other state restores full alpha with no filter.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.jalmetro.activity.view.SAutoBgButton;

public class ButtonStateDrawable extends LayerDrawable {
	final SAutoBgButton button;
	/**
	 * Multiplies the colour channels by light gray, so the pressed image draws darker.
	 */
	protected ColorFilter pressedColorFilter = new LightingColorFilter(
			Color.LTGRAY, 1);
	protected int disabledAlpha = 100;
	protected int enabledAlpha = 255;

	public ButtonStateDrawable(SAutoBgButton button, Drawable d) {
		super(new Drawable[] { d });
		this.button = button;
	}

	@Override
	protected boolean onStateChange(int[] states) {
		boolean enabled = false;
		boolean pressed = false;

		for (int state : states) {
			if (state == android.R.attr.state_enabled)
				enabled = true;
			else if (state == android.R.attr.state_pressed)
				pressed = true;
		}

		// mutate keeps the filter and alpha changes from spreading to other drawables that share
		// this constant state.
		mutate();
		if (enabled && pressed) {
			// The pressed branch leaves alpha at whatever the previous state set.
			setColorFilter(pressedColorFilter);
		} else if (!enabled) {
			setColorFilter(null);
			setAlpha(disabledAlpha);
		} else {
			setColorFilter(null);
			setAlpha(enabledAlpha);
		}

		invalidateSelf();

		return super.onStateChange(states);
	}

	@Override
	public boolean isStateful() {
		// Returning true makes the framework deliver state changes to onStateChange.
		return true;
	}
}
