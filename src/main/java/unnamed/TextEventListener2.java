package unnamed;

/**
 * Kept by a DailyTextView (com.obrora.activity.textview.DailyTextView) for its text events.
 */
public interface TextEventListener2 {
}
