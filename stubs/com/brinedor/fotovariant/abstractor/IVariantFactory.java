/*
 * Stand-in for the ad library's variant factory type: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.fotovariant.abstractor;

import android.content.Context;

import com.brinedor.fotovariant.fotoads.FotoAdBanner;
import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;
import com.brinedor.fotovariant.nativeAds.FotoNativeIcon;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdLifecycle;
import unnamed.AdLoadListener;
import unnamed.AdManager;
import unnamed.AdParams;
import unnamed.AdView;
import unnamed.InterstitialAdProvider;
import unnamed.LaunchAdProvider;
import unnamed.NativeAdProvider;
import unnamed.NativeInitializer;
import unnamed.NativeMode;
import unnamed.NativeStyle;

/**
 * Declares methods that create ad providers, views, a manager and native walls and icons, plus
 * calls that set up ads and load one by position.
 */
public interface IVariantFactory {
	InterstitialAdProvider createInterstitialAd(Context context);

	LaunchAdProvider createLaunchAdProvider(Context context);

	AdManager getAdManager(Context context);

	AdLifecycle getAdLifecycle();

	NativeAdProvider createNativeAdProvider(AdParams params);

	AdView createAdView(AdConfig adConfig);

	NativeInitializer createNativeInitializer(Context context);

	void initAdFactory(Context context);

	void reloadHtml(Context context);

	void loadAdByPosition(Context context, String adPosition, NativeStyle nativeStyle, AdLoadListener listener);

	FotoNativeIcon createNativeIcon(Context context);

	FotoNativeBaseWall createModeNativeWall(Context context, NativeMode mode);

	FotoNativeBaseWall createDownloadNativeWall(Context context, AdLoadListener listener);

	FotoNativeBaseWall createNativeWall(Context context, AdLoadListener listener, boolean isSupportAdmod);

	FotoAdBanner createBanner(Context context);

	void initAds(Context context, AdCallback initCallback);
}
