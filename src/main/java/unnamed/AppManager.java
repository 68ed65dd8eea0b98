/*
 * Process-wide holder for the photo compose manager, the image filter manager, the current compose
 * info, the save folder name and the share and ad settings, plus two static helpers. getInstance
 * creates the instance with double-checked locking. releaseInstance drops the instance, so the
 * next getInstance builds fresh managers. isAppInstalled asks the PackageManager whether a package
 * exists, and hasDeclaredMethod probes a class by reflection.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.crashlytics.android.Crashlytics;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMagComposeManager;
import com.calmedex.imagelib.filter.TImageFilterManager;
import com.calmedex.model.res.ShareButtonInfo;

import java.lang.reflect.Method;

public class AppManager {
    /**
     * volatile is what lets the double-checked locking in getInstance hand a fully constructed
     * instance to other threads.
     */
    private static volatile AppManager instance = null;
    private TPhotoMagComposeManager composeManager = null;
    public static ShareButtonInfo shareButtonInfo = null;
    /**
     * Static, unlike composeManager: every AppManager constructor replaces it, and releaseInstance
     * leaves it in place.
     */
    private static TImageFilterManager filterManager = null;
    public static String adUrl1 = "https://ad.apps.fm/YOUR_LINK_ID_1";
    public static String adUrl2 = "https://ad.apps.fm/YOUR_LINK_ID_2";
    public static String adUrl3 = "https://ad.apps.fm/YOUR_LINK_ID_3";



    public TPhotoComposeInfo composeInfo = null;
    public String saveDirName = "PhotoSave" ;


    public AppManager(){
        composeManager = new TPhotoMagComposeManager() ;
        filterManager = new TImageFilterManager() ;

    }

    public static AppManager getInstance(){
        if(instance == null ){
            synchronized(AppManager.class){
                // This second null check, made inside the lock, stops two threads that both saw
                // null from each building an instance.
                if(instance == null ){
                    instance = new AppManager() ;
                }
            }
        }
        return instance ;
    }

    /**
     * Only clears references. A later getInstance builds a new instance, whose constructor also
     * creates a new filter manager.
     */
    public static void releaseInstance(){
        if(instance != null ){
            if(instance.composeManager != null ){
                instance.composeManager = null ;
            }
            instance = null ;
        }
    }

    public TImageFilterManager getFilterManager(){
        // Recreates the filter manager only if it has been cleared. Otherwise every instance gets
        // the same shared one.
        if( filterManager == null ){
            filterManager = new TImageFilterManager() ;
        }
        return filterManager ;
    }

    public TPhotoMagComposeManager getComposeManager() {
        if( composeManager == null ){
            composeManager = new TPhotoMagComposeManager() ;
        }
        return composeManager;
    }

    /**
     * Returns false for a null name or when getPackageInfo throws NameNotFoundException. Any
     * PackageInfo that comes back means the package is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if(packageName != null){
           PackageInfo packageInfo = null;
           try
            {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            }
            catch(PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
                // Each package that is not found is also recorded in Crashlytics as a non-fatal
                // exception.
                Crashlytics.logException(e);
                packageInfo = null;
            }
            if(packageInfo == null){
                return false;
            }else{
                return true;
            }
         }
        else{
            return false;
        }
    }

    /**
     * A name ending in ':' asks for a method taking one String argument, named by the text before
     * the colon. For example, "setTitle:" looks up setTitle(String). Any other name asks for a
     * method with no arguments. Only methods declared on klass itself count, not inherited ones,
     * and methodName must be non-null.
     */
    public static boolean hasDeclaredMethod(Class<?> klass,String methodName){
        if(methodName.endsWith(":")){
            String realMethodName = methodName.split(":")[0];
            try{
                Method localMethod = klass.getDeclaredMethod(realMethodName, String.class);
                if(localMethod != null){
                    return true;
                }else{
                    return false;
                }
            }catch (NoSuchMethodException localNoSuchMethodException3){
                localNoSuchMethodException3.printStackTrace();
                return false;
            }
        }
        else{
            try
            {
                Method localMethod = klass.getDeclaredMethod(methodName);
                if(localMethod != null){
                    return true;
                }else{
                    return false;
                }
            }
            catch (NoSuchMethodException localNoSuchMethodException3)
            {
                localNoSuchMethodException3.printStackTrace();
                return false;
            }

        }

    }
}
