/*
 * Text watcher that, after every edit, updates the input view's character count and counter label
 * and moves the cursor to the end of the text.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.brinedor.global.TMultiTextInputView;

public class TextLengthWatcher implements TextWatcher {
    final TMultiTextInputView _view;


    public TextLengthWatcher(TMultiTextInputView view) {
        this._view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // OkClickListener later compares this value against maxLength.
        _view.curLength = s.length();
        _view.curTextView.setText(_view.curLength+"");
        // The limit itself is still in range: with maxLength 20, 20 characters show dark text and
        // 21 show red.
        if (_view.curLength <= _view.maxLength) {
            // Black at alpha 0xDD, so slightly translucent.
            _view.curTextView.setTextColor(0xDD000000);
        } else {
            _view.curTextView.setTextColor(Color.RED);
        }
        if (_view.mEditText != null && _view.mEditText.getText() != null) {
            // This runs after every change, so the cursor jumps to the end even when the edit was
            // made in the middle of the text.
            _view.mEditText.setSelection(_view.mEditText.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
