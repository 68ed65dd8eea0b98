package unnamed;

/**
 * Options of a reverse geocode request: the language of the address.
 */
public class GeocodeParams {
	public String language;

	public void setLanguage(String language) {
		this.language = language;
	}
}
