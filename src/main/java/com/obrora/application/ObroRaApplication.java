/*
 * Sets up process-wide state once in onCreate: it stores the application context in appContext,
 * starts crash reporting, analytics, the image loader and the ad components, records the heap
 * memory class, and starts a background service. Static fields hold state that other classes read
 * directly. appContext must be set before classes such as FileManager are used, and getInstance
 * returns null until onCreate assigns instance.
 */
package com.obrora.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.multidex.MultiDex;

import com.brinedor.autowakeup.BGService;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.ApplicationState;
import com.brinedor.ad.FotoCustomReport;
import com.brinedor.ad.NativeAdWrapper;
import com.brinedor.adbuttonlib.TAdButtonGroup;
import com.brinedor.appInfo.FDeviceInfos;
import com.obrora.activity.ObroRaActivity;
import com.obrora.activity.PhotoShareActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AdImageConfig;
import unnamed.CrashReporter;
import unnamed.DeviceModelFilter;
import unnamed.DeviceSetup;
import unnamed.DisplayUtil;
import unnamed.SharedState;

public class ObroRaApplication extends Application implements Parcelable {

    private static ObroRaApplication instance;
    public static SharedState sharedState = new SharedState();
    public static TPhotoComposeInfo composeInfo = new TPhotoComposeInfo();
    public static boolean appFlag = false;

    public static boolean lowMemory = false; // 低内存设备
    public static int memoryClass = 0;

    /**
     * MultiDex.install runs here, before onCreate, so classes stored in secondary dex files can
     * load once onCreate starts.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    	MultiDex.install(this);
    }

    public static Context appContext;


    @Override
    public void onCreate() {
        super.onCreate();

        // Init context
        appContext = getApplicationContext();
        
        // Each setup step has its own try, so a failure in one does not stop the steps after it.
        // FDeviceInfos failures are swallowed without logging.
        try {
			FDeviceInfos.init(getApplicationContext());
		} catch (Throwable e) {
		}
        
        // From API 15 the NDK crash kit is added. If its native library fails to link, setup is
        // retried with the Java kit alone. Any other Exception or Error leaves crash reporting
        // off.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            	CrashReporter.init(this, new Crashlytics(), new CrashlyticsNdk());
            } else {
            	CrashReporter.init(this, new Crashlytics());
            }
        }
        catch (Exception e) {
        }
        catch (UnsatisfiedLinkError e) {
        	CrashReporter.init(this, new Crashlytics());
        }
        catch (Error e) {
        }        
       
        
        
        try {
        	FotoCustomReport.CheckIfNewUserAtVeryStart(getApplicationContext());
        } catch (Exception e) {

        } catch (Error e) {
        	
		}     

        DeviceSetup.init(getApplicationContext());
        
        // Class.forName runs AsyncTask's static setup now, on the main thread where onCreate runs.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {}
               
        // A throw anywhere in this block skips every later step, including starting BGService, and
        // is only logged to Crashlytics.
        try {
        	
			instance = this;
			
			// Makes Arrays.sort and Collections.sort use legacy merge sort instead of TimSort,
			// which throws IllegalArgumentException on comparators that break the compare
			// contract.
			System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
			memoryClass = ((ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
			// Example: a memoryClass of 32 (MB of heap) makes lowMemory true, and 48 makes it
			// false.
			lowMemory = (memoryClass <= 32);
			// On matching device models, sets "needRefresh" to true in the "isNewphotoAlbumStyle"
			// preferences. commit writes synchronously on this thread.
			if(DeviceModelFilter.getInstance().matches(Build.MODEL)){
				SharedPreferences preferences = ObroRaApplication.appContext.getSharedPreferences("isNewphotoAlbumStyle", 0);
		        SharedPreferences.Editor    localEditor      = preferences.edit();
				localEditor.putBoolean("needRefresh", true);
				localEditor.commit();
			}
			
			TAdButtonGroup.isGoogleApk = true;
			FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
			FlurryAgent.setReportLocation(false);
			
			initImageLoader(appContext);
			
	        ApplicationState.init(appContext, true, "SplashScreenActivity", "ObroRaActivity");
	        
	        ApplicationState.setGoogleApkState(true);
	        
	        List<Class<?>> mClassList = new ArrayList<Class<?>>();
	        mClassList.add(ObroRaActivity.class);
	        mClassList.add(PhotoShareActivity.class);
	        NativeAdWrapper.initNativeSDK(appContext, mClassList);
	        			
			if(DisplayUtil.isChineseLocale()){
				AdImageConfig.defaultAdImageRes = R.drawable.gr_defaultad;
			}else{
				AdImageConfig.defaultAdImageRes = R.drawable.gr_defaultad_en;
			}

			AdImageConfig.defaultBackgroundRes = R.drawable.bg;

			startService(new Intent(appContext, BGService.class));
			
		} catch (Exception e) {
			Crashlytics.logException(e);
		}


    }

    private List<TPhotoComposeInfo> composeInfos = null;

	public static ObroRaApplication getInstance(){
		return instance;
	}
	
	public static boolean isLowMemory() {
		return lowMemory;
	}

    /**
     * writeToParcel writes nothing, so a parcel of this object carries no state.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

    }

	/**
	 * Example: the disk cache is 10 MiB and stores files under MD5-hashed names. LIFO order loads
	 * the most recently requested images first, and threads run at NORM_PRIORITY - 2, which is 3.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(10 * 1024 * 1024); // 10 MiB
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
	
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config.build());
	}

    public static Bitmap cachedBitmap = null;

    // 屏幕尺寸类别是否为 SMALL (screenLayout & SIZE_MASK == SIZE_SMALL)
   public static boolean isSmallScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 0xf) == 1;
    }
}
