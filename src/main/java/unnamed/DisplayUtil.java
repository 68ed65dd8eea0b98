package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Display, locale and installed-app questions, asked without a context where the screen's
 * metrics of the system are enough.
 */
public class DisplayUtil {

	/** Density conversion of the magazine's text views: dip to whole pixels, rounded. */
	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static float dpToPx(Context context, float dp) {
		return dp * getScale(context);
	}

	public static float getScale(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getNavBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	public static boolean isLowDensity() {
		return Resources.getSystem().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_MEDIUM;
	}

	public static boolean isTablet() {
		return (Resources.getSystem().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** Simplified Chinese: Chinese in mainland China. */
	public static boolean isChineseLocale() {
		return AppUtils.isChineseLocale();
	}

	public static boolean isSimplifiedChinese() {
		return isChineseLocale();
	}

	/** Traditional Chinese: Chinese outside mainland China (Taiwan, Hong Kong, Macao). */
	public static boolean isTraditionalChinese() {
		return AppUtils.isChineseLanguage() && !isChineseLocale();
	}

	/** The Chinese fonts are offered where Chinese is the language. */
	public static boolean isSupported() {
		return AppUtils.isChineseLanguage();
	}

	/** Mainland China uses the .com offer host. */
	public static boolean useBrinedorCom() {
		return !"CN".equalsIgnoreCase(Locale.getDefault().getCountry());
	}

	/** With no network no ad can load, so the ad banner stays hidden. */
	public static boolean isAdDisabled(Context context) {
		return !AppUtils.isNetworkAvailable(context);
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		return isPackageInstalled(context, packageName);
	}
}
