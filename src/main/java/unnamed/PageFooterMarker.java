package unnamed;

/**
 * Selects the public constructors of my albums' list cells; never instantiated.
 */
public final class PageFooterMarker {
	private PageFooterMarker() {
	}
}
