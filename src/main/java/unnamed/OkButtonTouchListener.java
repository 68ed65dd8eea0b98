/*
 * Touch handler that gives the OK label pressed feedback by dimming it to half opacity on down and
 * move events and restoring it on any other action.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.brinedor.global.TMultiTextInputView;

public class OkButtonTouchListener  implements View.OnTouchListener{

    final TMultiTextInputView _view;

    public OkButtonTouchListener(TMultiTextInputView view) {
        this._view = view;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouch(View v, MotionEvent event) {
        // Guarded because View.setAlpha needs API level 11. Without it the label keeps full
        // opacity.
        if (StorageUtils.hasHoneycomb()) {

            if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE )
            {
                _view.okTextView.setAlpha(0.5f);

            }else
            {
                _view.okTextView.setAlpha(1.0f);
            }
        }
        // Not consuming the touch lets the OkClickListener on the same view still fire.
        return false;
    }
}
