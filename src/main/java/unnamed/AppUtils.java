/*
 * Stateless static helpers: density conversion, locale checks built on Locale.getDefault, network
 * state from ConnectivityManager, and recursive view scaling. dip2px and isOnline are plain
 * aliases of dpToPx and isNetworkAvailable.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * Screen sizes, locale and network questions that the screens ask.
 */
public class AppUtils {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 12dp at density
		// 2.625 is 31.5, plus 0.5 is 32.0, giving 32.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	/** The language is Chinese, simplified or traditional. */
	public static boolean isChineseLanguage() {
		return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
	}

	/** The locale is simplified Chinese (mainland China). */
	public static boolean isChineseLocale() {
		// The country is compared case-insensitively. A zh locale with country TW passes
		// isChineseLanguage but fails here.
		return isChineseLanguage() && "CN".equalsIgnoreCase(getCountryCode());
	}

	/** The countries that give temperatures in Fahrenheit. */
	public static boolean useFahrenheit() {
		String country = getCountryCode();
		return "US".equals(country) || "BS".equals(country) || "BZ".equals(country)
				|| "KY".equals(country) || "PW".equals(country) || "LR".equals(country);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and the absence of an active network both count as offline. The
		// network must also report itself connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isOnline(Context context) {
		return isNetworkAvailable(context);
	}

	/** Scales the sizes, margins and text sizes of a view and all its children by factor. */
	public static void scaleView(View view, float factor) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			// Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT, which are
			// negative, keep their meaning. For example, 100 px scaled by 0.75 becomes 75.
			if (lp.width > 0) {
				lp.width = (int) (lp.width * factor);
			}
			if (lp.height > 0) {
				lp.height = (int) (lp.height * factor);
			}
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
				mlp.setMargins((int) (mlp.leftMargin * factor), (int) (mlp.topMargin * factor),
						(int) (mlp.rightMargin * factor), (int) (mlp.bottomMargin * factor));
			}
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// getTextSize returns pixels, so the new size is set in PX units to avoid applying the
			// density a second time.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * factor);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are scaled recursively in place, so calling this twice on the same tree
				// multiplies the factor twice.
				scaleView(group.getChildAt(i), factor);
			}
		}
	}
}
