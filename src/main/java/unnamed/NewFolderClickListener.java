/*
 * Opens a dialog with a single-line text field for a new folder's name. Its confirm button hands
 * both the field and the picker view to NewFolderConfirmListener, and cancel just closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.obrora.setting.CommonBottomView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The folder picker's "new folder" button: asks for the new folder's name.
 */
public class NewFolderClickListener implements View.OnClickListener {
	final CommonBottomView bottomView;

	public NewFolderClickListener(CommonBottomView bottomView) {
		this.bottomView = bottomView;
	}

	public void onClick(View view) {
		// A new field is made on each click, so no text carries over from an earlier dialog.
		EditText nameInput = new EditText(view.getContext());
		nameInput.setSingleLine(true);
		new AlertDialog.Builder(view.getContext()).setTitle(R.string.new_folder).setView(nameInput)
				.setPositiveButton(R.string.confirm, new NewFolderConfirmListener(bottomView, nameInput))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
