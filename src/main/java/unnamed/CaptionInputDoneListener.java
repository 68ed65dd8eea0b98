package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The OK of the title box: puts the typed text on the title.
 */
public class CaptionInputDoneListener implements DialogInterface.OnClickListener {
	final TextView label;
	final EditText input;

	public CaptionInputDoneListener(TextView label, EditText input) {
		this.label = label;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		label.setText(input.getText().toString());
	}
}
