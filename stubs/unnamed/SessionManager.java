// Stand-in for the analytics SDK's session refreshed on the main screen: records nothing.
package unnamed;

public class SessionManager {
	private static SessionManager manager;

	public static SessionManager getInstance() {
		if (manager == null) {
			manager = new SessionManager();
		}
		return manager;
	}

	public void refresh() {
	}
}
