// Stand-in for the home-wall ad SDK's ad; none is ever delivered.
package unnamed;

public class HomeWallAd {
}
