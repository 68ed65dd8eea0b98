// Stand-in for the ad SDK's configuration source: there is no ad configuration.
package unnamed;

public class AdConfigProvider {
	public static AdConfig get() {
		return null;
	}

	public static AdConfig getAdConfig() {
		return null;
	}
}
