/*
 * Shows a full-screen translucent preview of one font: its preview image, name, size and a tip,
 * with cancel and download buttons whose click listeners are given the dialog itself. Callers
 * share one object through getInstance and must call setFontInfo before the view is created,
 * because onCreateView reads fontInfo at once. The shared reference is cleared in onDestroy, and
 * each dismissal is forwarded to the optional listener.
 */
package com.brinedor.global;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.FontPreviewCancelClickListener;
import unnamed.DownloadClickListener;
import unnamed.FontInfo;
import unnamed.FontPreViewListener;

public class FontPreViewDialog extends DialogFragment{
    private static FontPreViewDialog instance = null;
    /**
     * Optional; only its onDismiss is called here, after the dialog closes for any reason.
     */
    public FontPreViewListener listener;
    public View rootView;
    public ImageView fontImage;
    public TextView fontNameText;
    public TextView fontSizeText;
    public TextView tipText;
    public TextView previewText;

    public Button downloadButton;
    public Button cancelButton;

    public FontInfo fontInfo;

    /**
     * Lazily creates one shared dialog. Later calls return the same object until it is destroyed,
     * so a listener or fontInfo set earlier stays until it is replaced.
     */
    public static FontPreViewDialog getInstance() {
        if (instance == null) {
            instance = new FontPreViewDialog();
            Bundle args = new Bundle();

        }

        return instance;
    }

    public void setListener(FontPreViewListener listener) {
        this.listener = listener;
    }

    public void setFontInfo(FontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置为透明背景
        setStyle(DialogFragment.STYLE_NO_TITLE,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // 是否可以取消
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToRoot false because the fragment attaches the returned view to its
        // dialog itself.
        rootView = inflater.inflate(R.layout.view_proedit_text_font_preview, container, false);

        fontNameText = (TextView) rootView.findViewById(R.id.txt_fontname);
        fontSizeText = (TextView) rootView.findViewById(R.id.txt_content);
        tipText = (TextView) rootView.findViewById(R.id.txt_tip);
        previewText = (TextView) rootView.findViewById(R.id.txt_preview);

        fontImage = (ImageView) rootView.findViewById(R.id.img_font);

        // fontInfo must already be set; a null value throws NullPointerException here.
        fontImage.setBackgroundResource(fontInfo.previewRes);
        fontNameText.setText(getActivity().getResources().getString(R.string.text_font_name) + ": " + fontInfo.title);
        String sizeString = fontInfo.size + "M";
        // size is shown in megabytes unless below 0.1, when it is scaled by 1000 and truncated:
        // 2.5 gives 2.5M, while 0.0625 gives 62.5, cut to 62K.
        if (fontInfo.size < 0.1) {
            sizeString = ((int) (fontInfo.size * 1000)) + "K";
        }
        fontSizeText.setText(getActivity().getResources().getString(R.string.text_font_size) + ": " + sizeString);
        tipText.setText("(" + getActivity().getResources().getString(R.string.text_font_tip) + ")");
        // The preview label ends with a full-width colon, unlike the ": " used by the name and
        // size lines.
        previewText.setText(getActivity().getResources().getString(R.string.text_font_preview) + "：");

        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new FontPreviewCancelClickListener(this));

        downloadButton = (Button) rootView.findViewById(R.id.downloadButton);
        downloadButton.setOnClickListener(new DownloadClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear the shared reference only if it still points at this dialog, so destroying an
        // older dialog does not drop a newer instance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
