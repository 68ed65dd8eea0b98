package unnamed;

import com.calmedex.model.res.EResType;
import com.valberex.lib.MASKGRAIN_TYPE;

/**
 * One mask grain: a grey mask that the photo is drawn through. Bundled ones are assets; online
 * ones have an http imagePath until downloaded, then live in the online resource folder.
 */
public class MaskGrainModel {
	public String resId;
	public boolean isDownloaded;
	public MASKGRAIN_TYPE type;
	public String thumbPath;
	public String imagePath;
	public EResType resType;
}
