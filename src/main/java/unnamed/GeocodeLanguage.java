package unnamed;

import java.util.Locale;

/**
 * The language that addresses are asked in: the device's, with the region for Chinese
 * (zh-CN, zh-TW), whose scripts differ.
 */
public class GeocodeLanguage {
	public static String getLanguage() {
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		return "zh".equals(language) ? language + "-" + locale.getCountry() : language;
	}
}
