package unnamed;

/** Receives a downloaded mask grain picked in the list. */
public interface MaskGrainCallback {
	void MaskGrainItemViewClicked(MaskGrainModel model);
}
