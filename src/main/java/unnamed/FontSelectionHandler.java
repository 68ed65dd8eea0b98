/*
 * Decides how a font picked for the text input view is used. Local fonts, and online fonts already
 * available, are loaded and set on the edit text. An online font that is not yet available opens a
 * preview dialog, with the fragment's callback as its listener. Unless a dialog is already open,
 * the pick is stored as the fragment's selected font.
 */
package unnamed;

import android.graphics.Typeface;

import com.brinedor.global.FontPreViewDialog;
import com.obrora.activity.compose.MagComposeFragement;

public class FontSelectionHandler implements FontNameListener {

    final MagComposeFragement fragment;

    public FontSelectionHandler(MagComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(FontInfo fontInfo) {
        if (fontInfo != null) {
            // --- 主逻辑分支 ---
            Typeface typeface = null;
            if (fontInfo.online) {
                if (FontManager.getInstance().isFontAvailable(fontInfo)) {
                    // ttf已存在
                    typeface = FontManager.getInstance().loadTypeface(fontInfo);
                    if (typeface != null) {
                        fragment.textInputView.setLastSelectedFont(fontInfo);
                        fragment.textInputView.setTextEditEnable(true);
                    }
                } else {
                    // ttf不存在，弹字体预览/下载Dialog
                    if (fragment.preDialog != null) {
                        // Only one preview dialog is shown at a time, and this return skips
                        // storing the pick.
                        return;
                    }
                    fragment.preDialog = FontPreViewDialog.getInstance();
                    fragment.preDialog.setListener(fragment.callBack);
                    fragment.preDialog.setFontInfo(fontInfo);
                    fragment.preDialog.show(fragment.getActivity().getSupportFragmentManager(), "preview");
                }
            } else if (fontInfo != null) {
                // Local fonts enable editing before loading; a failed load falls back to
                // Typeface.DEFAULT.
                fragment.textInputView.setTextEditEnable(true);
                typeface = FontManager.getInstance().loadTypeface(fontInfo);
                if (typeface != null) {
                    fragment.textInputView.setLastSelectedFont(fontInfo);
                } else {
                    typeface = Typeface.DEFAULT;
                }
            }

            // --- 补充UI更新 ---
            fragment.selectedFontInfo = fontInfo;
            // typeface stays null after the preview dialog opens or when an online font fails to
            // load, so in those cases the edit text keeps its current font.
            if (fragment.textInputView != null && typeface != null) {
                fragment.textInputView.setEditTextFont(typeface);
            }
        }
    }
}
