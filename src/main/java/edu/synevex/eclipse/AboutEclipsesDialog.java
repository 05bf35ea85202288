/*
 * A full-screen dialog that shows a web page about eclipses, with a close button and a logo. When
 * the dialog is created, it reads the "GATracking" flag from the app's shared preferences file.
 * Only while that flag is false does it send a screen view through the application's tracker. It
 * then wires the close button to CloseDialogListener and loads the fixed page into a WebView with
 * JavaScript on.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AboutEclipsesDialog extends Dialog {

    // logging
    private final String TAG = AboutEclipsesDialog.class.getSimpleName();

    // app level stuff
    private Tracker analyticsTracker;
    public TotalSolarEclipse app;

    // local stuff
    private ImageView closeButton;
    private WebView webView;
    private ImageView logoView;
    private String pendingUrl = "";
    private final String prefsName = "TotalSolarEclipsePreferences";
    private String optOutValue = "no";
    private String screenName = "About Eclipses";
    private Boolean gaTrackingEnabled = false;

    /**
     * The context must be an Activity whose application is TotalSolarEclipse; otherwise the casts
     * below throw ClassCastException while the dialog is being constructed.
     */
    public AboutEclipsesDialog(Context context) {
        super(context, R.style.full_screen_dialog);

        // setup Google analytics
        app = (TotalSolarEclipse) ((Activity) context).getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_about_eclipses);
        // make dialog display fullscreen
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Changes to the params object from getAttributes only reach the window once they are
        // passed back through setAttributes, which is why the write-back follows.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // get analytics opt out value
        SharedPreferences settings = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // This is the same file and key that TrackingOptOutCheckListener writes. A missing key
        // reads as false, so the screen view below is sent until a true value is stored.
        gaTrackingEnabled = settings.getBoolean("GATracking", false); // default is false
        if (!gaTrackingEnabled) {
            //Get tracker
            analyticsTracker = app.getTracker();
            Log.i(TAG, "onCreate: Setting screen name About: " + screenName);
            analyticsTracker.setScreenName(screenName);
            analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // set up close button
        closeButton = (ImageView) findViewById(R.id.clear);
        closeButton.setImageResource(R.drawable.ic_clear_white_24dp);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new CloseDialogListener(this));

        // Add the webview stuff
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new AboutEclipsesWebViewClient(this));
        // JavaScript is off by default in a WebView, so pages that rely on scripts need this. The
        // plain WebChromeClient lets the view handle browser-chrome events such as JavaScript
        // dialogs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Black shows behind the page while it loads.
        webView.setBackgroundColor(Color.BLACK);
        webView.loadUrl("https://www.museum.example/eclipse-app/about-eclipses");

        // add the logo
        logoView = (ImageView) findViewById(R.id.explo_logo);
        logoView.setImageResource(R.drawable.explo_logo);

    }

}
