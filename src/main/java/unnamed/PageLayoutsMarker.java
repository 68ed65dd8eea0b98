package unnamed;

/**
 * Selects the public constructor of the style list's cell holder; never instantiated.
 */
public final class PageLayoutsMarker {
	private PageLayoutsMarker() {
	}
}
