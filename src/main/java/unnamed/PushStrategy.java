package unnamed;

/**
 * A local push to show: its text, the address it opens, its notification tag, and the minutes
 * still to wait (0 or less: show it now).
 */
public class PushStrategy {
	public long intervalMinutes;
	public String title;
	public String message;
	public String url;
	public String tag;
}
