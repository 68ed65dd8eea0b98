package unnamed;

/**
 * Told how a Renren sign-in ended: with an access token, or with the error the page gave.
 */
public interface RenrenAuthListener {
	void onComplete(String accessToken);

	void onError(String error);
}
