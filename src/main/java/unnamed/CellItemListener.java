package unnamed;

import com.obrora.ablum.AblumlibItemView;

/**
 * What a style cell reports: a tap on it, and the end of its style's download.
 */
public interface CellItemListener {
	void onItemClicked(AblumlibItemView view, AlbumInfo info);

	void onDownloadFinished(AblumlibItemView view, AlbumInfo info);
}
