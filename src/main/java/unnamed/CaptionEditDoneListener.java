/*
 * Commits the caption typed in the fragment's text editor when the done button is clicked, then
 * closes the editor. The runtime types of the editing view and the selected base view decide how
 * the text reaches the editing view. The closing steps run on every click, even when no view is
 * being edited.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jalmetro.activity.compose.JalmeTroFragement;
import com.jalmetro.activity.view.AutoResizeTextView;
import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.TCollageScrollImageView;

public class CaptionEditDoneListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	
	public CaptionEditDoneListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		// Both views must be set; otherwise only the closing steps below run.
		if(JalmeTroFragement.getEditingView(fragment)!=null && JalmeTroFragement.getSelectedBaseView(fragment) != null){
			if(JalmeTroFragement.getEditingView(fragment) instanceof TextView && JalmeTroFragement.getSelectedBaseView(fragment) instanceof BaseView){
				if(JalmeTroFragement.getEditingView(fragment) instanceof AutoResizeTextView && JalmeTroFragement.getSelectedBaseView(fragment) instanceof TCollageScrollImageView){
					Log.v(JalmeTroFragement.getLogTag(fragment), JalmeTroFragement.getLogTag(fragment) +" inputView Text:"+ JalmeTroFragement.getTextEditor(fragment).getText().toString());
					AutoResizeTextView autoResize = (AutoResizeTextView) JalmeTroFragement.getEditingView(fragment);
					autoResize.setText(JalmeTroFragement.getTextEditor(fragment).getText().toString());
				}
				else {
					// Any other pairing of a text view and a base view lets the base view apply
					// the caption itself through handleCaption.
					JalmeTroFragement.getSelectedBaseView(fragment).handleCaption(JalmeTroFragement.getTextEditor(fragment).getText().toString(), (TextView)JalmeTroFragement.getEditingView(fragment));
				}
			}
		}
		
		fragment.hideKeyboard(JalmeTroFragement.getTextEditor(fragment));
		JalmeTroFragement.getTextEditor(fragment).clearFocus();
		JalmeTroFragement.getTextEditorBar(fragment).setVisibility(View.INVISIBLE);
	}

}
