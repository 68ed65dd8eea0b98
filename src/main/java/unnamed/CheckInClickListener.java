package unnamed;

import android.view.View;

import com.jalmetro.activity.view.BaseView;

/**
 * A tapped label of a collage cell: reports it, with the cell, to the cell's text click listener
 * (which opens the text editor or the place list).
 */
public class CheckInClickListener implements View.OnClickListener {
	final BaseView view;
	final BaseView baseView;

	public CheckInClickListener(BaseView view, BaseView baseView) {
		this.view = view;
		this.baseView = baseView;
	}

	@Override
	public void onClick(View v) {
		if (view.textClickListener != null)
			view.textClickListener.onViewAction(v, baseView);
	}
}
