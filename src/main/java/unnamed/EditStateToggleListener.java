/*
 * Click handler that flips the input view between text editing and font selection. Any state other
 * than TextEdit, not only TextFont, switches back to TextEdit.
 */
package unnamed;

import android.view.View;

import com.brinedor.global.TMultiTextInputView;

public class EditStateToggleListener implements View.OnClickListener {
    final TMultiTextInputView _view;

    public EditStateToggleListener(TMultiTextInputView view) {
        this._view = view;
    }

    @Override
    public void onClick(View v) {
        if(_view.mEditState == TMultiTextInputView.EDITSTATE.TextEdit)
        {
            _view.changeEditStateTo(TMultiTextInputView.EDITSTATE.TextFont);

        }else
        {
            _view.changeEditStateTo(TMultiTextInputView.EDITSTATE.TextEdit);
        }
    }
}
