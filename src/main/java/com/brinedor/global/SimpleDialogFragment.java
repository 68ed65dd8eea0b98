/*
 * Shows a two-button message dialog over a translucent full-screen window. Title, message, confirm
 * label and title visibility can be set before or after the view exists: each setter stores the
 * value and, once onCreateView has found the views, also applies it directly, while onCreateView
 * applies whatever was stored. The content container starts invisible and is revealed in onResume
 * after the background fade-in. A cancel reaches the listener through onCancel.
 */
package com.brinedor.global;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.DialogCancelClickListener;
import unnamed.DialogConfirmClickListener;
import unnamed.DialogListener;
import unnamed.DialogShowRunnable;

public class SimpleDialogFragment extends DialogFragment {
    public DialogListener listener;

    public View rootView;
    public View bgView;
    public RelativeLayout containerLayout;
    public TextView titleText;
    public TextView messageText;
    public Button downloadButton;
    public Button cancelButton;

    private boolean titleHidden = false;
    private String title = "";
    private String message = "";
    private String downloadText = "";
    private String cancelText = "";

    public void setListener(DialogListener listener) {
        this.listener = listener;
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

        rootView = inflater.inflate(R.layout.view_simple_dialog, container, false);
        bgView = rootView.findViewById(R.id.view_bg);
        containerLayout = (RelativeLayout) rootView.findViewById(R.id.view_container);
        // Kept INVISIBLE, not GONE, so it still takes its layout space; onResume decides when it
        // appears.
        containerLayout.setVisibility(View.INVISIBLE);

        titleText = (TextView) rootView.findViewById(R.id.txt_title);
        titleText.setText(title);
        if (titleHidden) {
            titleText.setVisibility(View.GONE);
        }
        messageText = (TextView) rootView.findViewById(R.id.txt_message);
        messageText.setText(message);

        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
        // A null or empty label leaves the button text from the layout.
        if (cancelText != null && cancelText.length() > 0) {
            cancelButton.setText(cancelText);
        }
        cancelButton.setOnClickListener(new DialogCancelClickListener(SimpleDialogFragment.this));

        downloadButton = (Button) rootView.findViewById(R.id.downloadButton);
        if (downloadText != null && downloadText.length() > 0) {
            downloadButton.setText(downloadText);
        }
        downloadButton.setOnClickListener(new DialogConfirmClickListener(SimpleDialogFragment.this));

        return rootView;
    }

    public void setTitle(String title) {
        this.title = title;

        // Before onCreateView the view is null; the stored field is applied when the view is
        // created.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setMessage(String message) {
        this.message = message;

        if (messageText != null) {
            messageText.setText(message);
        }
    }

    public void setDownloadText(String downloadText) {
        this.downloadText = downloadText;

        // An empty label set after creation is applied as is, whereas onCreateView skips empty
        // labels and keeps the layout text.
        if (downloadButton != null) {
            downloadButton.setText(downloadText);
        }
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;

        // Both directions are handled here, but onCreateView only ever hides the title and
        // otherwise relies on the layout's default visibility.
        if (titleText != null) {
            if (titleHidden) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called when the dialog is cancelled, which setCancelable(true) allows, for example by the
     * back button; listener may be null.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume replays the fade-in on the background and schedules the reveal again.
        Animation animationFadeIn = AnimationUtils.loadAnimation(ObroRaApplication.appContext, R.anim.fade_in);

        if (bgView != null) {
            bgView.startAnimation(animationFadeIn);

            // Created during onResume on the main thread, so the runnable is posted to the main
            // looper.
            Handler handler = new Handler();
            // The delay equals the fade duration, so DialogShowRunnable runs once the background
            // fade has finished.
            handler.postDelayed(new DialogShowRunnable(SimpleDialogFragment.this), animationFadeIn.getDuration());
        } else {
            // Without a background view there is nothing to fade, so the container is shown at
            // once.
            containerLayout.setVisibility(View.VISIBLE);
        }
    }
}
