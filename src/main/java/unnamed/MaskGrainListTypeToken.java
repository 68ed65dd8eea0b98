package unnamed;

import com.google.gson.reflect.TypeToken;
import com.valberex.lib.model.TMaskGrainManager;

import java.util.ArrayList;

/** The gson type of the archived mask grain list. */
public class MaskGrainListTypeToken extends TypeToken<ArrayList<MaskGrainModel>> {
	final TMaskGrainManager manager;

	public MaskGrainListTypeToken(TMaskGrainManager manager) {
		this.manager = manager;
	}
}
