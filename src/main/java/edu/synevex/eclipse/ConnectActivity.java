/*
 * Shows the Connect layout and reports a screen view to Google Analytics unless the user has opted
 * out. It then wires the Facebook icon to FacebookPageClickListener, with this activity as its
 * context. The opt-out flag is read only once, in onCreate, so a change made elsewhere applies the
 * next time this screen is created.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Connect as a screen: the Facebook icon opens the museum's Facebook page.
 */
public class ConnectActivity extends AppCompatActivity {

    private final String logTag = ConnectActivity.class.getSimpleName();
    /**
     * Assigned only when tracking is allowed and null otherwise.
     */
    private Tracker tracker;
    private String screenName = "Connect";
    /**
     * The same file name the settings listeners write to, so the flag read here is the one they
     * store.
     */
    private final String prefsName = "TotalSolarEclipsePreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_connect);

        // GATracking true means the user opted out; the screen is reported only while it is false.
        SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (!preferences.getBoolean("GATracking", false)) {
            tracker = ((TotalSolarEclipse) getApplication()).getTracker();
            Log.i(logTag, "onCreate: Setting screen name: " + screenName);
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        ImageView facebookIcon = (ImageView) findViewById(R.id.icon2);
        facebookIcon.setImageResource(R.drawable.icon_facebook);
        facebookIcon.setOnClickListener(new FacebookPageClickListener(this));
    }
}
