package unnamed;

/**
 * Kept by a DailyTextView (com.jalmetro.activity.textview.DailyTextView) for its text events.
 */
public interface TextEventListener {
}
