/*
 * Click handler that empties the main edit text of the multi-text input view it was built with.
 */
package unnamed;

import android.view.View;

import com.brinedor.global.TMultiTextInputView;

public class ClearTextClickListener  implements View.OnClickListener{

    final TMultiTextInputView _view;

    public ClearTextClickListener(TMultiTextInputView view) {
        this._view = view;
    }

    @Override
    public void onClick(View v) {
        _view.mEditText.setText("");
    }
}
