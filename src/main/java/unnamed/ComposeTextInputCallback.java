/*
 * Applies the result of text entry to the compose fragment. A confirmed string goes onto the
 * selected decoration, together with the chosen font when one is set. Cancel clears the font and
 * resets the layout. Both paths notify the activity if present and hide the soft keyboard last.
 */
package unnamed;

import android.graphics.Typeface;

import com.obrora.activity.compose.MagComposeFragement;

public class ComposeTextInputCallback implements ExtractCallback {

    final MagComposeFragement fragment;

    public ComposeTextInputCallback(MagComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int bytes_xfered) {
    }

    @Override
    public void onMessage(String str) {
        if (fragment.selectedFontInfo != null) {
            // A font that fails to load falls back to Typeface.DEFAULT.
            Typeface typeface = FontManager.getInstance().loadTypeface(fragment.selectedFontInfo);
            if (typeface != null) {
                fragment._decorateInfosLayer.setCurSelectedDecorateTypeface(typeface);
            } else {
                fragment._decorateInfosLayer.setCurSelectedDecorateTypeface(Typeface.DEFAULT);
            }
            fragment._decorateInfosLayer.setCurSelectedDecorateText(str);
            fragment._decorateInfosLayer.setCurSelectedDecorateFontInfo(fragment.selectedFontInfo);

            // User input recording logic
            if (fragment.editTag != null &&
                    (fragment.editTag == 5 || fragment.editTag == 10 || fragment.editTag == 9)) {
                // Only edit tags 5, 9 and 10 are recorded. editTag is a boxed value, so the null
                // check must come before the comparisons to avoid unboxing null.
                fragment.recordUserInputInfo(str, fragment.editTag);
            }
        } else {
            fragment._decorateInfosLayer.setCurSelectedDecorateText(str);
        }
        // Notify the activity if present, then hide the keyboard
        if (fragment.mActivity != null) {
            fragment.mActivity.onTextInputConfirmed(true);
        }
        fragment.hideSoftKeyborad();
    }

    @Override
    public void onFinished() {
        if (fragment.mActivity != null) {
            fragment.mActivity.onTextInputCancelled(true);
        }
        fragment.selectedFontInfo = null;
        fragment.resetComposeLayout();
        fragment.hideSoftKeyborad();
    }
}
