package unnamed;

import com.calmedex.ResourceOnlineLibrary.EOnlineResType;

/**
 * Names of the downloaded resource kinds.
 */
public class ResourceUtil {
	public static String getStringByResType(EOnlineResType type) {
		return type.name();
	}
}
