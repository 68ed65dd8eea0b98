// Stand-in for the ad-button SDK's button: an empty frame that never shows an ad.
package com.brinedor.adbuttonlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TAdButton extends FrameLayout {
	public interface TAdButtonLisener {
		void onAdButtonDisplay(int btnTag, TAdItem item);
	}

	public TAdButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdButtonLisener(int tag, TAdButtonLisener lisener) {
	}
}
