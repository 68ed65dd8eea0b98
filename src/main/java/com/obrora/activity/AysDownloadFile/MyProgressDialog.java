/*
 * An AlertDialog that shows download progress either as a horizontal bar with "current/total" size
 * text and a percent label, or as a spinner, depending on the style set before the dialog is
 * created. Sizes are stored already divided by unitDivisor, which setTotalSize picks as 1024 (K)
 * or 1048576 (M), so setTotalSize must run before setCurrentSize. onCreate builds updateHandler,
 * and every refresh is queued as message 0 on it, so setCurrentSize only works once the dialog has
 * been created. The static accessors hand the private fields and shared formats to code outside
 * the class, such as the handler built from this dialog.
 */
package com.obrora.activity.AysDownloadFile;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ProgressHandler;

public class MyProgressDialog extends AlertDialog {

    public static double getCurrentSize(MyProgressDialog myProgressDialog) {
        return myProgressDialog.currentSize;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the percent in one expression.
     */
    public static int setPercent(MyProgressDialog myProgressDialog, int i) {
        myProgressDialog.percent = i;
        return i;
    }

    public static DecimalFormat getSizeFormat() {
        return sizeFormat;
    }

    public static double getTotalSize(MyProgressDialog myProgressDialog) {
        return myProgressDialog.totalSize;
    }

    public static NumberFormat getPercentFormat() {
        return percentFormat;
    }

    public static int getPercent(MyProgressDialog myProgressDialog) {
        return myProgressDialog.percent;
    }

    public static MyProgressStyle getStyle(MyProgressDialog myProgressDialog) {
        return myProgressDialog.style;
    }

    public static ProgressBar getSpinnerProgress(MyProgressDialog myProgressDialog) {
        return myProgressDialog.spinnerProgress;
    }

    public static ProgressBar getHorizontalProgress(MyProgressDialog myProgressDialog) {
        return myProgressDialog.horizontalProgress;
    }

    public static int getUnitDivisor(MyProgressDialog myProgressDialog) {
        return myProgressDialog.unitDivisor;
    }

    public static TextView getProgressNumberText(MyProgressDialog myProgressDialog) {
        return myProgressDialog.progressNumberText;
    }

    public static TextView getProgressPercentText(MyProgressDialog myProgressDialog) {
        return myProgressDialog.progressPercentText;
    }

    private View progressStyleView;

    /**
     * Held in K or M units (after division by unitDivisor), not in bytes.
     */
    private double totalSize;

    private double currentSize;

    /**
     * 1024 means sizes are in K and the label ends in "K"; 1048576 means M; the default is K.
     */
    private int unitDivisor = 1024;

    private int percent = 0;

    private View spinnerStyleView;

    private static final NumberFormat percentFormat;

    private static final DecimalFormat sizeFormat;

    static{
        percentFormat = NumberFormat.getPercentInstance();

        // Shows at most two decimals and drops trailing zeros, e.g. 2.5 prints "2.5" and 3.0
        // prints "3".
        sizeFormat = new DecimalFormat("###.##");
    }

    private ProgressBar horizontalProgress;

    private TextView progressNumberText,progressPercentText;

    private Handler updateHandler;

    private ProgressBar spinnerProgress;

    private TextView spinnerTipText;

    private MyProgressStyle style;


    public MyProgressDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        updateHandler = new ProgressHandler(this);

        View view = layoutInflater.inflate(R.layout.my_progress_dialog_view, null);

        progressStyleView = view.findViewById(R.id.style_progress);
        spinnerStyleView = view.findViewById(R.id.style_spinner);

        spinnerProgress = (ProgressBar) view.findViewById(R.id.spinner);
        spinnerTipText = (TextView) view.findViewById(R.id.spinner_tip);

        horizontalProgress = (ProgressBar) view.findViewById(R.id.progress_h);
        // With a maximum of 100, a 0–100 percent value can be used directly as the bar position.
        horizontalProgress.setMax(100);
        progressNumberText = (TextView) view.findViewById(R.id.progress_number);
        progressPercentText = (TextView) view.findViewById(R.id.progress_percent);

        // Starts at "0/0K", or "0/0M" if setTotalSize already chose megabytes before the dialog
        // was shown.
        progressNumberText.setText(new StringBuilder(sizeFormat.format(0l)).append("/").
                append(sizeFormat.format(0l)).append((unitDivisor == 1024) ? "K" : "M").toString());
        // Locale-dependent percent text for zero.
        progressPercentText.setText(percentFormat.format(0l));

        // A null style (setStyle never called) falls to the else branch, so the spinner layout
        // shows.
        if(style == MyProgressStyle.STYLE_MYPROGRESS){
            progressStyleView.setVisibility(View.VISIBLE);
            spinnerStyleView.setVisibility(View.INVISIBLE);
        }else{
            progressStyleView.setVisibility(View.INVISIBLE);
            spinnerStyleView.setVisibility(View.VISIBLE);
        }

        // Must come before super.onCreate, because AlertDialog installs its content view during
        // its own onCreate.
        setView(view);

        // Queues a refresh instead of updating directly, so it runs after onCreate has finished.
        updateProgress();

        super.onCreate(savedInstanceState);

    }

    private void updateProgress() {
        // updateHandler is only assigned in onCreate; calling this earlier would use a null
        // handler.
        updateHandler.sendEmptyMessage(0);
    }

    public void setStyle(MyProgressStyle style){
        this.style = style;
    }

    // sizes above 1MB are shown in megabytes, otherwise in kilobytes
    public void setTotalSize(double tSize) {
        // E.g. 5,000,000 bytes exceeds 1048576, so totalSize becomes about 4.77 (M); 500,000 bytes
        // gives 488.28 (K); exactly 1048576 is not greater and stays in K as 1024.
        if(tSize > 1024 * 1024.0){
            this.unitDivisor = 1048576;
        }else {
            this.unitDivisor = 1024;
        }
        this.totalSize = tSize / unitDivisor;
    }

    public void setCurrentSize(double cSize) {
        // Uses whichever divisor the last setTotalSize chose, e.g. 2,097,152 bytes with the M
        // divisor gives 2.0.
        this.currentSize = cSize / unitDivisor;
        updateProgress();
    }
}
