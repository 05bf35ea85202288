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
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/*
    This class creates a full screen About dialog
 */
public class AboutDialog extends Dialog {

    // Used for identifying myself in debugging log messages
    private final String tag = AboutDialog.class.getSimpleName();

    // Used to display the image to dismiss the dialog
    private ImageView clearView;

    // Used to display the logo
    private ImageView logoView;

    // Used to display the about page
    private WebView webView;
    private String pageUrl = "";
    private String startValue = "no";

    // For GA tracking
    private Tracker tracker;
    public TotalSolarEclipse application;
    private String screenName = "About";
    private Boolean trackingEnabled = false;
    private final String preferencesName = "TotalSolarEclipsePreferences";

    /**
     * context must be an Activity whose application is TotalSolarEclipse, or these casts throw
     * ClassCastException.
     */
    public AboutDialog(Context context) {
        super(context, R.style.full_screen_dialog);

        // GA Tracking
        application = (TotalSolarEclipse) ((Activity) context).getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_about);

        // Make the dialog fill the window
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // MATCH_PARENT in both directions makes the dialog cover the whole window, not just the
        // size its content wraps to.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Get the "GATracking" setting
        SharedPreferences preferences = this.getContext().getSharedPreferences(
                preferencesName, Context.MODE_PRIVATE);

        // If the setting has never been saved, this reads as false.
        trackingEnabled = preferences.getBoolean("GATracking",false);

        // Send the screen view only when the "GATracking" setting is off
        if (!trackingEnabled) {

            // Obtain the shared Tracker instance for GA tracking.
            tracker = application.getTracker();

            // [START set_current_screen]
            Log.i(tag, "onCreate: Setting screen name About: " + screenName);
            tracker.setScreenName(screenName);
            // [END set_current_screen]

            // [START send_screen_view]
            tracker.send(new HitBuilders.ScreenViewBuilder()
                    .build());
            // [END send_screen_view]

        }

        // Set up the clear image to dismiss the dialog
        clearView = (ImageView) findViewById(R.id.clear);
        clearView.setImageResource(R.drawable.ic_clear_white_24dp);
        clearView.setVisibility(View.VISIBLE);
        clearView.setOnClickListener(new AboutDismissListener(this));

        // Parameterize the webview
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(false);
        // Page navigation inside the view is handled by DefaultWebViewClient.
        webView.setWebViewClient(new DefaultWebViewClient());
        // JavaScript is switched on so the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebChromeClient, the WebView gives JavaScript dialogs and progress callbacks
        // nowhere to go.
        webView.setWebChromeClient(new WebChromeClient());

        // For now, a dark background.
        webView.setBackgroundColor(Color.BLACK);
        webView.loadUrl("https://www.science-museum.example/eclipse-app/about");

        // Set the logo
        logoView = (ImageView) findViewById(R.id.explo_logo);
        // The logo is set after the page load has started, so it shows while the page is still
        // loading.
        logoView.setImageResource(R.drawable.explo_logo);

    }

    // WebViewClient without overrides
    class DefaultWebViewClient extends WebViewClient {}
}
