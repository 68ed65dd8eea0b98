package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.calmedex.ResourceOnlineLibrary.compose.manage.ManageCellItemView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * A tap on a managed resource (its image or delete button) asks whether to delete it and, on
 * OK, tells the cell's DeleteConfirmListener.
 */
public class CellClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final ManageCellItemView cell;
	final View imageView;

	public CellClickListener(ManageCellItemView cell, View imageView) {
		this.cell = cell;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		if (imageView.getTag() == null) {
			return;
		}
		new AlertDialog.Builder(cell.getContext()).setMessage(R.string.manage_delete_confirm)
				.setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (cell.manageCellClickListener != null) {
			cell.manageCellClickListener.onConfirmDelete(imageView.getTag());
		}
	}
}
