/*
 * Removes a downloaded resource only when its kind, named by ResourceUtil, is among the kinds set
 * with setResTypes and the resource came from the network. The folder, the icon and the compose
 * entry are each removed only when present.
 */
package unnamed;

import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.ResourceOnlineLibrary.FileManager;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.model.res.EResType;
import com.calmedex.model.res.TResInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes downloaded resources of the kinds it is set to: a template's folder, its cached icon
 * and its entry in the compose manager.
 */
public class ResourceDeleter {
	private ResourceCallback callback;
	private ArrayList<String> resTypes = new ArrayList<String>();

	public void setCallback(ResourceCallback callback) {
		this.callback = callback;
	}

	public void setResTypes(ArrayList<String> types) {
		resTypes = types;
	}

	public void deleteRes(TResInfo info, EOnlineResType type) {
		// Bundled resources are not NETWORK and are skipped; with no types set, the empty list
		// skips everything.
		if (!resTypes.contains(ResourceUtil.getStringByResType(type)) || info.resType != EResType.NETWORK) {
			return;
		}
		if (info.folderName != null) {
			deleteFile(new File(info.folderName));
		}
		if (info.icon != null) {
			FileManager.getInstance().deleteOnlineBitmapRes(type, info.icon);
		}
		if (info instanceof TPhotoComposeInfo) {
			AppManager.getInstance().getComposeManager().removeOnlineInfo((TPhotoComposeInfo) info);
		}
	}

	/**
	 * Works depth first: children go before their folder, because File.delete does not remove a
	 * folder that still has contents.
	 */
	private static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
