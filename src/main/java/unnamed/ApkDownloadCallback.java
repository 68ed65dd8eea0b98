package unnamed;

/**
 * A listener waiting for the guide's recommended-app download.
 */
public interface ApkDownloadCallback extends DownloadStatusListener {
}
