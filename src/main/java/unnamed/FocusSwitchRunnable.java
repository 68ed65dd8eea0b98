/*
 * Runnable that moves focus from the view's temporary edit text to its main edit text, clearing
 * the old focus before requesting the new one.
 */
package unnamed;

import com.brinedor.global.TMultiTextInputView;

public class FocusSwitchRunnable implements Runnable {
    final TMultiTextInputView _view;

    public FocusSwitchRunnable(TMultiTextInputView view) {
        this._view = view;
    }



    @Override
    public void run() {

        _view.mtempEditText.clearFocus();
        _view.mEditText.requestFocus();
    }
}
