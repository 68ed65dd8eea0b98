// Stand-in for the ad SDK's configuration type that screens hand to the ad factories; no ad reads it.
package unnamed;

public interface AdConfig {
}
