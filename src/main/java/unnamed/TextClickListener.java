package unnamed;

import android.view.View;

/**
 * Told when a DailyTextView (com.jalmetro.activity.textview.DailyTextView) is tapped.
 */
public interface TextClickListener {
	void onTextClick(View textView);
}
