// Stand-in for the ad SDK's session callbacks (heartbeat, alert ad, dismissal); the stand-in session never calls them.
package unnamed;

public interface AdEventListener {
	void onHeartBeat(String s);

	void onAdDismissed();

	void showAlertAd(AlertAdItem item);
}
