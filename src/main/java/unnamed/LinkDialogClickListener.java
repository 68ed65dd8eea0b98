package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.compose.MagComposeLinkFragement;

/**
 * Dialog click listener for link fragment dialogs; takes no action.
 */
public class LinkDialogClickListener implements DialogInterface.OnClickListener{

	final MagComposeLinkFragement fragment;
	
	public LinkDialogClickListener(MagComposeLinkFragement fragment){
		this.fragment = fragment;
	}

	/**
	 * The which argument is ignored, so every button is treated the same.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
