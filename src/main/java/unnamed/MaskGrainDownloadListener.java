package unnamed;

/** Follows the download of one mask grain image. */
public interface MaskGrainDownloadListener {
	void MaskGrainImageDownloadStart(MaskGrainModel model);

	void MaskGrainImageDownloadFinished(MaskGrainModel model);

	void MaskGrainImageDownloadFail(MaskGrainModel model);
}
