/*
 * Supplies the ad components for this build variant through the IVariantFactory interface: each
 * create method builds a new object, the two get methods return what the getInstance() calls give,
 * and the init, reload and load methods all go through YTAdFactory.Init(context). Download and
 * general native walls come back already loading with the caller's listener attached, while
 * mode-based walls come back unloaded. The factory keeps no fields, so its result depends only on
 * the arguments and those static calls.
 */
package unnamed;

import android.content.Context;

import com.brinedor.adJs.YTAdFactory;
import com.brinedor.ads.AbroadNativeInit;
import com.brinedor.ads.AbroadNativeLaunch;
import com.brinedor.ads.FotoAbroadInterstitialAd;
import com.brinedor.ads.FotoCleanNativeView;
import com.brinedor.ads.FotoDownloadNativeAdView;
import com.brinedor.ads.FotoNativeAbroadIcon;
import com.brinedor.ads.FotoNativeAbroadWall;
import com.brinedor.ads.GADFotoAdBanner;
import com.brinedor.ads.iconmode.FotoMode1Icon;
import com.brinedor.ads.iconmode.FotoMode2Icon;
import com.brinedor.ads.iconmode.FotoMode3Icon;
import com.brinedor.ads.wallmode.FotoMode1Wall;
import com.brinedor.ads.wallmode.FotoMode3Wall;
import com.brinedor.fotovariant.abstractor.IVariantFactory;
import com.brinedor.fotovariant.fotoads.FotoAdBanner;
import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;
import com.brinedor.fotovariant.nativeAds.FotoNativeIcon;

/**
 * Abroad variant of VariantFactory. Contains implementations for all ads-related content providers.
 */
public class AbroadVariantFactory implements IVariantFactory {
    public AbroadVariantFactory() {
    }

    @Override
    public InterstitialAdProvider createInterstitialAd(Context context) {
        // A new provider is built on each call; the context argument is not passed on.
        return new FotoAbroadInterstitialAd();
    }

    @Override
    public LaunchAdProvider createLaunchAdProvider(Context context) {
        return new AbroadNativeLaunch();
    }

    @Override
    public AdManager getAdManager(Context context) {
        // No manager is built here: callers get whatever AnalyticsManager.getInstance() returns,
        // and the context is unused.
        return AnalyticsManager.getInstance();
    }

    @Override
    public AdLifecycle getAdLifecycle() {
        // This variant uses the no-op lifecycle singleton, so onCreate, onResume and onPause calls
        // made through it do nothing.
        return EmptyAdCallbacks.getInstance();
    }

    @Override
    public NativeAdProvider createNativeAdProvider(AdParams params) {
        return null;
    }

    @Override
    public AdView createAdView(AdConfig adConfig) {
        return new AdViewImpl(adConfig);
    }

    @Override
    public NativeInitializer createNativeInitializer(Context context) {
        return new AbroadNativeInit();
    }

    @Override
    public void initAdFactory(Context context) {
        // Only the effect of Init is wanted here; the object it returns is dropped.
        YTAdFactory.Init(context);
    }

    @Override
    public void reloadHtml(Context context) {
        // Init(context) gives the object that receives reloadHtml(false), the same entry point
        // that initAdFactory and loadAdByPosition use.
        YTAdFactory.Init(context).reloadHtml(false);
    }

    @Override
    public void loadAdByPosition(Context context, String adPosition, NativeStyle nativeStyle, AdLoadListener listener) {
        // Position, style and listener are passed on unchanged; when and how the listener is
        // called is up to loadAdByPos.
        YTAdFactory.Init(context).loadAdByPos(adPosition, nativeStyle, listener);
    }

    @Override
    public FotoNativeIcon createNativeIcon(Context context) {
        return new FotoNativeAbroadIcon(context);
    }

    @Override
    public FotoNativeBaseWall createModeNativeWall(Context context, NativeMode mode) {
        // Modes map to views as follows: two native-wall modes, three icon modes, and CLEAN_MODE
        // and APPLOCK_MODE, which share FotoCleanNativeView; any other mode gives null. A null
        // mode makes the switch throw NullPointerException, and the catch below turns that, like
        // any constructor failure, into a null result.
        try {
            switch (mode) {
                case NATIVE_MODE1: {
                    return new FotoMode1Wall(context);
                }
                case NATIVE_MODE3: {
                    return new FotoMode3Wall(context);
                }
                case ICON_MODE1: {
                    return new FotoMode1Icon(context);
                }
                case ICON_MODE2: {
                    return new FotoMode2Icon(context);
                }
                case ICON_MODE3: {
                    return new FotoMode3Icon(context);
                }
                case CLEAN_MODE: {
                    return new FotoCleanNativeView(context);
                }
                case APPLOCK_MODE: {
                    return new FotoCleanNativeView(context);
                }
                default:{
                    return null;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public FotoNativeBaseWall createDownloadNativeWall(Context context, AdLoadListener listener) {
        // Unlike createModeNativeWall, this view starts loading at once, with a null third
        // argument and false for the flag that createNativeWall lets callers choose.
        FotoDownloadNativeAdView adView = new FotoDownloadNativeAdView(context);
        if (adView != null) {
            adView.loadAd(context, listener, null, false);
        }
        return adView;
    }

    @Override
    public FotoNativeBaseWall createNativeWall(Context context, AdLoadListener listener, boolean isSupportAdmod) {
        FotoNativeAbroadWall fotoNativeAbroadWall = new FotoNativeAbroadWall(context);
        // The caller's isSupportAdmod choice is passed to loadAd; otherwise the steps match
        // createDownloadNativeWall, using a different view class.
        fotoNativeAbroadWall.loadAd(context, listener,null,isSupportAdmod);
        return fotoNativeAbroadWall;
    }

    @Override
    public FotoAdBanner createBanner(Context context) {
        return new GADFotoAdBanner(context);
    }

    @Override
    public void initAds(Context context, AdCallback initCallback) {
        // A new AdInitializer2 is made for each call and not kept; initCallback is handed to its
        // initialize method.
        new AdInitializer2().initialize(context, initCallback);
    }
}
