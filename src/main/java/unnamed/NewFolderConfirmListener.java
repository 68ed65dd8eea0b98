/*
 * Reads the dialog's text field when confirm is pressed and passes the trimmed name to the
 * picker's folder creation listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.obrora.setting.CommonBottomView;

/**
 * Confirms the new folder's name: hands a non-empty name to the picker.
 */
public class NewFolderConfirmListener implements DialogInterface.OnClickListener {
	final CommonBottomView bottomView;
	final EditText nameInput;

	public NewFolderConfirmListener(CommonBottomView bottomView, EditText nameInput) {
		this.bottomView = bottomView;
		this.nameInput = nameInput;
	}

	public void onClick(DialogInterface dialog, int which) {
		String name = nameInput.getText().toString().trim();
		// A blank entry such as "  " trims to empty and is dropped, as is any name when no
		// listener is set.
		if (name.length() > 0 && bottomView.createFolderListener != null) {
			bottomView.createFolderListener.onCreateFolder(name);
		}
	}
}
