package unnamed;

import android.view.View;

import com.brinedor.global.FontPreViewDialog;

/** Download button of the font preview dialog: asks its listener to fetch the font, then closes. */
public class DownloadClickListener implements View.OnClickListener {
	final FontPreViewDialog dialog;

	public DownloadClickListener(FontPreViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onDownload(dialog.fontInfo);
		}
		dialog.dismissAllowingStateLoss();
	}
}
