/*
 * Stand-in for the launch-screen ad: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import unnamed.LaunchAdProvider;

public class AbroadNativeLaunch implements LaunchAdProvider {
}
