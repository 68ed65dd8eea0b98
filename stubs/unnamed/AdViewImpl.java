/*
 * Stand-in for the banner ad view: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package unnamed;

public class AdViewImpl implements AdView {
	public AdViewImpl(AdConfig adConfig) {
	}
}
