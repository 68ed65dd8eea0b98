package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Locale;

/**
 * What a heart beat tells the push server: the device's push token, app version, language and
 * country.
 */
public class HeartBeatInfo {
	public String token;
	public String appVersion;
	public String language;
	public String country;

	public HeartBeatInfo(Context context, String token) {
		this.token = token;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = info.versionName;
		} catch (Exception e) {
			appVersion = "";
		}
		language = Locale.getDefault().getLanguage();
		country = Locale.getDefault().getCountry();
	}
}
