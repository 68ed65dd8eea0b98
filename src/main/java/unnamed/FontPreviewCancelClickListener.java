/*
 * Dismisses the font preview dialog on Cancel, allowing state loss so it still closes after the
 * host saved its state.
 */
package unnamed;

import android.view.View;

import com.brinedor.global.FontPreViewDialog;

/** Cancel button of the font preview dialog. */
public class FontPreviewCancelClickListener implements View.OnClickListener {
	final FontPreViewDialog dialog;

	public FontPreviewCancelClickListener(FontPreViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissAllowingStateLoss();
	}
}
