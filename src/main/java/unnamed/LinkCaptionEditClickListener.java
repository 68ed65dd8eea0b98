/*
 * Opens a dialog holding an EditText filled with the tapped CaptionLabel's text. OK hands the
 * label and the input to CaptionInputDoneListener, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.obrora.activity.link.view.CaptionLabel;
import com.obrora.activity.link.view.LinkBaseView;

/**
 * A tap on a link header's title opens a box to type a new title.
 */
public class LinkCaptionEditClickListener implements View.OnClickListener {
	final LinkBaseView view;
	final LinkBaseView header;

	public LinkCaptionEditClickListener(LinkBaseView view, LinkBaseView header) {
		this.view = view;
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		// This listener must be set on a CaptionLabel, since the clicked view is cast to one.
		CaptionLabel label = (CaptionLabel) v;
		EditText input = new EditText(v.getContext());
		input.setText(label.getText());
		new AlertDialog.Builder(v.getContext()).setView(input)
				.setPositiveButton(android.R.string.ok, new CaptionInputDoneListener(label, input))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
