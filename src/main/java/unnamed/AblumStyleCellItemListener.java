package unnamed;

import com.obrora.ablum.AblumlibItemView;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.activity.TAblumStyleActivity;

/**
 * Style list taps: a web style opens its page, a downloaded style opens its album page, any other
 * style is downloaded (a second tap while it downloads does nothing).
 */
public class AblumStyleCellItemListener implements CellItemListener {
	final TAblumStyleActivity activity;

	public AblumStyleCellItemListener(TAblumStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(AblumlibItemView view, AlbumInfo info) {
		if (info == null) {
			return;
		}
		if (info.logoPath != null) {
			TAblumStyleActivity.openWebPage(activity, info);
		} else if (TAblumManager.instance().isExistAblumById(info.getSelectedIndex())) {
			TAblumStyleActivity.openAlbumPage(activity, TAblumManager.instance().getTAblumInfoById(info.getSelectedIndex()));
		} else if (!info.locked) {
			info.locked = true;
			view.refreshUIByData(info);
			view.downloadInfo(info);
		}
	}

	@Override
	public void onDownloadFinished(AblumlibItemView view, AlbumInfo info) {
		TAblumStyleActivity.setNeedsArchive(activity, true);
	}
}
