package unnamed;

import com.google.gson.reflect.TypeToken;
import com.obrora.ablum.TAblumManager;

import java.util.ArrayList;

/**
 * The gson list type of the album styles, as TAblumManager stores them.
 */
public class AblumStyleListToken extends TypeToken<ArrayList<AlbumInfo>> {
	final TAblumManager manager;

	public AblumStyleListToken(TAblumManager manager) {
		this.manager = manager;
	}
}
