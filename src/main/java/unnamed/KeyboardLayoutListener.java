/*
 * Global layout listener that calls the input view's getKeyboardHeight on every layout pass, but
 * only while that view is visible. Layout passes of a hidden view are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.brinedor.global.TMultiTextInputView;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TMultiTextInputView _view;

    public KeyboardLayoutListener(TMultiTextInputView view) {
        this._view = view;
    }

    @Override
    public void onGlobalLayout() {

        if (_view.getVisibility() == View.VISIBLE) {

            _view.getKeyboardHeight();

        }
    }
}
