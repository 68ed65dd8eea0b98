package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.calmedex.ResourceOnlineLibrary.compose.ObroRaType;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.model.res.TResInfo;

import java.util.List;

/**
 * Sizes of the material management grid: three cells a row with a 10 dp gap; a cell's height
 * follows its template's size kind.
 */
public class CellSizeUtil {
	public static int getGap() {
		return (int) (10 * Resources.getSystem().getDisplayMetrics().density);
	}

	public static int getCellWidth(Context context) {
		return (context.getResources().getDisplayMetrics().widthPixels - 4 * getGap()) / 3;
	}

	public static int getCellHeight(ObroRaType type) {
		int width = (Resources.getSystem().getDisplayMetrics().widthPixels - 4 * getGap()) / 3;
		switch (type) {
			case SQ_LIB_SIZE_TYPE:
				return width;
			case LANDSCAPE_LIB_SIZE_TYPE:
				return width * 214 / 320;
			case LINK_LIB_SIZE_TYPE:
				return width * 3;
			default:
				return width * 480 / 320;
		}
	}

	/** The height of the tallest cell of a row. */
	public static int getCellsHeight(List<TResInfo> infos) {
		int height = 0;
		for (TResInfo info : infos) {
			height = Math.max(height, getCellHeight(TPhotoComposeInfo.getObroRaType((TPhotoComposeInfo) info)));
		}
		return height;
	}
}
