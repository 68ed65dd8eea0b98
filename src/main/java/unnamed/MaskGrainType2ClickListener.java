package unnamed;

import android.view.View;

import com.valberex.lib.view.TMaskGrainListView;

/** Shows the mask grains of the list's type button 2. */
public class MaskGrainType2ClickListener implements View.OnClickListener {
	final TMaskGrainListView view;

	public MaskGrainType2ClickListener(TMaskGrainListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.typeButttonsClicked(view.btnType2);
	}
}
