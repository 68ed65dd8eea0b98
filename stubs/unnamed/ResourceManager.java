// Stand-in for the ad SDK's resource cache refreshed on the main screen: holds nothing to reload.
package unnamed;

public class ResourceManager {
	private static ResourceManager manager;

	public static ResourceManager getInstance() {
		if (manager == null) {
			manager = new ResourceManager();
		}
		return manager;
	}

	public void reload() {
	}
}
