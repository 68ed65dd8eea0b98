/*
 * Click handler for the OK button. It sends the edited text to the view's listener and does
 * nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import com.brinedor.global.TMultiTextInputView;

public class OkClickListener implements View.OnClickListener {


    final TMultiTextInputView _view;

    public OkClickListener(TMultiTextInputView view) {
        this._view = view;
    }

    @Override
    public void onClick(View v) {
        if(_view.lisener!=null)
        {
            // Returns the view to TextEdit before reading the text, if it was in any other state.
            if(_view.mEditState != TMultiTextInputView.EDITSTATE.TextEdit)
            {
                _view.changeEditStateTo(TMultiTextInputView.EDITSTATE.TextEdit);

            }
            String msgText = _view.mEditText.getText().toString();
            // Truncation happens only when the limit flag is on. For example, with maxLength 10
            // and 14 typed characters, the first 10 are sent. curLength is kept current by
            // TextLengthWatcher.
            if(_view.curLength > _view.maxLength && _view.isWithMaxLimite){
                msgText = msgText.substring(0,_view.maxLength);
            }

            _view.lisener.onMessage(msgText);

        }
    }
}
