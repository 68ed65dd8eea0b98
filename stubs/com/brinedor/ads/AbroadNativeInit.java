/*
 * Stand-in for the native ad SDK set-up: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import unnamed.NativeInitializer;

public class AbroadNativeInit implements NativeInitializer {
}
