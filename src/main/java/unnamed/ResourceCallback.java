package unnamed;

/**
 * A screen that lists resources (templates) and shows their thumbnails.
 */
public interface ResourceCallback {
}
