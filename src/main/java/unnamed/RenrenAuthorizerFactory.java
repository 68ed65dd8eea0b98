package unnamed;

import com.calmedex.weibo.other.renren.Renren;

/**
 * Makes the reader of a Renren sign-in's end page.
 */
public class RenrenAuthorizerFactory {
	public static RenrenAuthorizer create(Renren renren, RenrenAuthListener listener, String redirectUrl) {
		return new RenrenAuthorizer(renren, listener, redirectUrl);
	}
}
