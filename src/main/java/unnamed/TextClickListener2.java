package unnamed;

import android.view.View;

/**
 * Told when a DailyTextView (com.obrora.activity.textview.DailyTextView) is tapped.
 */
public interface TextClickListener2 {
	void onTextClick(View textView);
}
