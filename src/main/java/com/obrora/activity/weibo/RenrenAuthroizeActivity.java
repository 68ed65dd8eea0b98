/*
 * Runs a Renren login inside an embedded WebView: onCreate builds the Renren client, loads its
 * authorize URL, and wires a RenrenAuthorizeCallback and a RenrenWebViewClient to this activity.
 * Those helpers get no direct field access and go through the static accessors instead, reading
 * the authorizer, client, source and resources and sharing the progress dialog and the finished
 * flag. onCreate must run first because it fills every field the accessors return. onDestroy
 * releases the dialog.
 */
package com.obrora.activity.weibo;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.obrora.activity.FullscreenActivity;
import com.calmedex.weibo.other.renren.Renren;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.RenrenAuthorizeCallback;
import unnamed.RenrenWebViewClient;
import unnamed.RenrenAuthorizerFactory;
import unnamed.RenrenAuthListener;
import unnamed.RenrenAuthorizer;

public class RenrenAuthroizeActivity extends FullscreenActivity {
    private Button nextButton;
    private String source;
    private WebView webView;
    private Resources resources;
    private Renren renren;
    private RenrenAuthListener authListener;
    private String authorizeUrl;
    private ProgressDialog progressDialog;
    private RenrenAuthorizer authorizer;
    /**
     * Shared completion flag, read and written only through isFinished and setFinished; it starts
     * false for each new activity.
     */
    private boolean finished = false;

    // Accessors used by the auth callback and the web view client.
    public static RenrenAuthorizer getAuthorizer(RenrenAuthroizeActivity activity) {
        return activity.authorizer;
    }

    /**
     * Stores the flag on the given activity and returns the same value passed in, so a caller can
     * set it and test it in one expression.
     */
    public static boolean setFinished(RenrenAuthroizeActivity activity, boolean finished) {
        activity.finished = finished;
        return finished;
    }

    /**
     * Returns null once onDestroy has run, so callers reached late must handle a missing dialog.
     */
    public static ProgressDialog getProgressDialog(RenrenAuthroizeActivity activity) {
        return activity.progressDialog;
    }

    public static boolean isFinished(RenrenAuthroizeActivity activity) {
        return activity.finished;
    }

    public static Renren getRenren(RenrenAuthroizeActivity activity) {
        return activity.renren;
    }

    public static String getSource(RenrenAuthroizeActivity activity) {
        return activity.source;
    }

    public static Resources getAppResources(RenrenAuthroizeActivity activity) {
        return activity.resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.renren_authorize);
        // Cached so the static getAppResources accessor can hand the same Resources object to
        // helper classes.
        resources = getResources();
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(resources.getString(R.string.renren_load_progress_msg));
        // May be null when the launching intent carries no such extra; it is passed on unchanged
        // through getSource.
        source = getIntent().getStringExtra("com.calmedex.android.source");

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setVisibility(View.INVISIBLE);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(resources.getString(R.string.renren_auth_title));


        renren = new Renren("YOUR_RENREN_API_KEY", "YOUR_RENREN_SECRET", "YOUR_RENREN_APP_ID", this);
        renren.init(this);
        // The URL is read after init(this), and both the URL and the redirect URL come from the
        // same configured client.
        authorizeUrl = renren.getAuthorizeUrl();
        authListener = new RenrenAuthorizeCallback(this);
        // The authorizer is built only after the listener and redirect URL exist, and it must be
        // set before the page loads because the web view client reads it through getAuthorizer.
        authorizer = RenrenAuthorizerFactory.create(renren, authListener, renren.getRedirectUrl());
        
        webView = (WebView) findViewById(R.id.wv_renren);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The client gets this activity so it can reach the shared state through the static
        // accessors.
        webView.setWebViewClient(new RenrenWebViewClient(this, null));
        webView.loadUrl(authorizeUrl);				


    }

    public void backBtnClicked(View view)
    {
        finish();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onPause() {

        super.onPause();		
    }

    @Override
    protected void onDestroy() {

        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity,
        // and nulling it marks it gone for getProgressDialog callers.
        if(progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }
}
