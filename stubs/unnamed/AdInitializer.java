/*
 * Stand-in for the ad SDK class initializer run when ad lists load: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package unnamed;

public class AdInitializer {
}
