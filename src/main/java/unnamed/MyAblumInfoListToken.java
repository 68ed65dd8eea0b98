package unnamed;

import com.google.gson.reflect.TypeToken;
import com.obrora.ablum.TAblumManager;

import java.util.ArrayList;

/**
 * The gson list type of the saved albums, as TAblumManager stores them.
 */
public class MyAblumInfoListToken extends TypeToken<ArrayList<AlbumItem>> {
	final TAblumManager manager;

	public MyAblumInfoListToken(TAblumManager manager) {
		this.manager = manager;
	}
}
