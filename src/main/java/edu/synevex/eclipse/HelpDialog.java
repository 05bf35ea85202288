/*
 * Base full-screen dialog for a single web page. The constructors fix the screen name and URL, and
 * onCreate inflates the shared layout, stretches the window and reports the screen view when
 * allowed. It then wires the close icon and loads the page with JavaScript on. Subclasses call the
 * three-argument constructor and may replace the close icon's listener after calling
 * super.onCreate.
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
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Full-screen dialog showing the help web page, a close button and a logo. A screen view is sent
 * only while the stored "GATracking" flag (the opt-out) is false.
 */
public class HelpDialog extends Dialog {

    private final String tag = HelpDialog.class.getSimpleName();
    /**
     * Assigned in onCreate only when tracking is allowed; otherwise it stays null.
     */
    private Tracker tracker;
    /**
     * Resolved once in the constructor from the Activity context; onCreate asks it for the
     * tracker.
     */
    public TotalSolarEclipse app;
    private final String screenName;
    private final String pageUrl;
    private final String prefsName = "TotalSolarEclipsePreferences";

    /**
     * The context must be an Activity whose application is TotalSolarEclipse, or the casts throw.
     */
    public HelpDialog(Context context) {
        this(context, "Help", "https://www.museum.example/eclipse-app/help");
    }

    /** For a page dialog of the same form, such as ExpeditionsDialog. */
    HelpDialog(Context context, String screenName, String pageUrl) {
        super(context, R.style.full_screen_dialog);
        // The Activity cast throws ClassCastException for any other context, such as the
        // application context, before the dialog is built.
        app = (TotalSolarEclipse) ((Activity) context).getApplication();
        this.screenName = screenName;
        // Kept for onCreate: screenName labels the analytics hit, and pageUrl is the page the web
        // view loads.
        this.pageUrl = pageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the clear, webview and explo_logo views, or the findViewById
        // calls below return null and the following calls throw.
        setContentView(R.layout.content_about);

        // Make the dialog fill the window
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Setting the attributes again makes the window apply the changed width and height.
        getWindow().setAttributes(layoutParams);

        SharedPreferences preferences = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The flag is read on every onCreate, so an opt-out saved before the dialog opens stops
        // the hit.
        if (!preferences.getBoolean("GATracking", false)) {
            tracker = app.getTracker();
            Log.i(tag, "onCreate: Setting screen name: " + screenName);
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // Set up the clear image to dismiss the dialog
        ImageView clearView = (ImageView) findViewById(R.id.clear);
        clearView.setImageResource(R.drawable.ic_clear_white_24dp);
        clearView.setVisibility(View.VISIBLE);
        // Replaced by subclasses that set their own listener after this method returns.
        clearView.setOnClickListener(new HelpDismissListener(this));

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(Color.BLACK);
        // The page loads asynchronously; onCreate returns before it has drawn.
        webView.loadUrl(pageUrl);

        // Set the logo
        ImageView logoView = (ImageView) findViewById(R.id.explo_logo);
        logoView.setImageResource(R.drawable.explo_logo);
    }
}
