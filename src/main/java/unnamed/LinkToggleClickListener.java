/*
 * Sends each click, with its view, to the link fragment's primary click handler, just as
 * LinkPrimaryClickListener does.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeLinkFragement;

public class LinkToggleClickListener implements android.view.View.OnClickListener{

	final MagComposeLinkFragement fragment;
	
	public LinkToggleClickListener(MagComposeLinkFragement fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		MagComposeLinkFragement.handlePrimaryClick(fragment, v);
	}
	
}
