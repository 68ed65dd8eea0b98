/*
 * Stand-in for the interstitial ad: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import unnamed.InterstitialAdProvider;

public class FotoAbroadInterstitialAd implements InterstitialAdProvider {
}
