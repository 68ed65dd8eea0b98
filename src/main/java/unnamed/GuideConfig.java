package unnamed;

/**
 * Settings of the first-run guide: whether it is on, and the version that its shown-once flags
 * ("isGotoGuideView_" and "isNeedDownloadApp" keys in "isNeedGotoGuideView") are kept under.
 */
public class GuideConfig {
	public static boolean guideEnabled = true;
	public static int guideVersion = 1;
	public static String keySuffix = "_" + guideVersion;

	public static boolean isGuideEnabled() {
		return guideEnabled;
	}

	public static boolean shouldShowGuide() {
		return guideEnabled;
	}
}
