package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.global.TMultiTextInputView;
import com.obrora.activity.compose.MagComposeFragement;

/**
 * On touch down, switches the text input view to text-edit state,
 * clears the selected font and hides the soft keyboard.
 */
public class TextInputTouchListener implements View.OnTouchListener {

    final MagComposeFragement fragment;

    public TextInputTouchListener(MagComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN changes state, but every action is consumed, so views beneath never see
        // the gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            if (fragment.textInputView != null) {
                fragment.textInputView.changeEditStateTo(TMultiTextInputView.EDITSTATE.TextEdit);
            }
            // The font selection is cleared even when textInputView is null.
            fragment.selectedFontInfo = null;
            // Hide the soft keyboard
            fragment.hideSoftKeyborad();
        }
        return true;
    }
}
