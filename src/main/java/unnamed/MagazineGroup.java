package unnamed;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.util.ArrayList;

/**
 * A group tab of the template library (server group or "Recent"); pinned groups come first.
 */
public class MagazineGroup {
	public int id;
	public boolean pinned;
	public String title;
	public String name;
	public String titleKey;
	public int count;
	public ArrayList<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();
}
