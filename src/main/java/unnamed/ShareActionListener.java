package unnamed;

/**
 * Told which share button was tapped: tag names the platform ("sync_facebook", "sync_more", ...).
 */
public interface ShareActionListener {
	void onShareAction(String tag, Object objData);
}
