package unnamed;

import android.view.View;

import com.valberex.lib.view.TMaskGrainListView;

/** Shows the mask grains of the list's type button 4. */
public class MaskGrainType4ClickListener implements View.OnClickListener {
	final TMaskGrainListView view;

	public MaskGrainType4ClickListener(TMaskGrainListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.typeButttonsClicked(view.btnType4);
	}
}
