/*
 * Holds only public static final String constants, each an Android package name kept in one place
 * for other code to refer to.
 */
package unnamed;

/**
 * Package names of the maker's apps that the promotion code picks between (placeholders here).
 */
public class AppPackages {
	public static final String OBRORA = "com.brinedor.obrora";
	/**
	 * Both variants extend the OBRORA name with a dot-suffix, as MAKEUP_VARIANT and MAKEUP_PARTNER
	 * do for MAKEUP, so each names a separate package.
	 */
	public static final String OBRORA_FIRST_VARIANT = "com.brinedor.obrora.first";
	public static final String OBRORA_SECOND_VARIANT = "com.brinedor.obrora.second";
	public static final String FOTORUS = "com.brinedor.fotorus";
	public static final String INSTABEAUTY = "com.brinedor.instabeauty";
	public static final String MAKEUP = "com.brinedor.makeup";
	public static final String MAKEUP_VARIANT = "com.brinedor.makeup.variant";
	public static final String MAKEUP_PARTNER = "com.brinedor.makeup.partner";
	public static final String PIP = "com.brinedor.pip";
	public static final String STAR = "com.brinedor.star";
	public static final String KUVI = "com.brinedor.kuvi";
	public static final String SECURITY = "com.brinedor.security";
}
