package unnamed;

import com.google.gson.reflect.TypeToken;
import com.obrora.ablum.TAblumManager;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.util.ArrayList;

/**
 * The gson list type of the bundled album pages, as TAblumManager stores them.
 */
public class ComposeInfoListToken extends TypeToken<ArrayList<TPhotoComposeInfo>> {
	final TAblumManager manager;

	public ComposeInfoListToken(TAblumManager manager) {
		this.manager = manager;
	}
}
