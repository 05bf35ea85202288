/*
 * Builds the settings screen from TotalSolarEclipsePreferences. It reads the opt-out and wifi-only
 * flags, reports the screen view only when allowed, and applies the custom font to every label,
 * box and button. It then attaches listeners for the boxes and the calendar button. A
 * preference-change listener, registered in onCreate and removed in onDestroy, passes later
 * opt-out changes on while the screen exists.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Settings as a screen: the wifi-only box, the tracking opt-out box, both kept in
 * TotalSolarEclipsePreferences, and a button that adds the eclipse to the calendar.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Package-visible fields are read and written by GATrackingPreferenceListener and the checkbox
     * listeners.
     */
    final String logTag = SettingsActivity.class.getSimpleName();
    /**
     * Null when the user had already opted out at creation.
     */
    Tracker tracker;
    String screenName = "Settings";
    Boolean active = false; // "GATracking": true means opted out
    private final String prefsName = "TotalSolarEclipsePreferences";

    // SharedPreferences holds its listeners weakly, so this field keeps the listener alive
    private GATrackingPreferenceListener preferenceListener;
    /**
     * Kept so that onDestroy unregisters from the same SharedPreferences object that was
     * registered with.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_settings);

        preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as tracking allowed.
        active = preferences.getBoolean("GATracking", false);

        // The screen is reported only while tracking is allowed.
        if (!active) {
            tracker = ((TotalSolarEclipse) getApplication()).getTracker();
            Log.i(logTag, "onCreate: Setting screen name: " + screenName);
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // Loaded from assets once and shared by all the views; a missing font file makes
        // createFromAsset throw, and onCreate fails.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");
        ((TextView) findViewById(R.id.settings_label)).setTypeface(typeface);
        ((TextView) findViewById(R.id.videowifi_header)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tracking_header)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tracking_info)).setTypeface(typeface);

        CheckBox wifiOnlyCheckBox = (CheckBox) findViewById(R.id.CheckboxWifiOnly);
        wifiOnlyCheckBox.setTypeface(typeface);
        CheckBox trackingCheckBox = (CheckBox) findViewById(R.id.CheckboxTracking);
        trackingCheckBox.setTypeface(typeface);

        // The boxes show the stored state before their listeners are attached, so restoring them
        // writes nothing back.
        wifiOnlyCheckBox.setChecked(preferences.getBoolean("wifionly", false));
        trackingCheckBox.setChecked(active);
        wifiOnlyCheckBox.setOnCheckedChangeListener(new WifiOnlyCheckListener(this));
        trackingCheckBox.setOnCheckedChangeListener(new TrackingOptOutCheckListener(this));

        // Passes a change of the opt-out on to analytics at once
        preferenceListener = new GATrackingPreferenceListener(this);
        // Registered after the boxes are restored, so restoring them fires no preference-change
        // callback either.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

        Button calendarButton = (Button) findViewById(R.id.add_to_calendar);
        calendarButton.setTypeface(typeface);
        calendarButton.setVisibility(View.VISIBLE);
        // The calendar button is made visible here, whatever the layout declares.
        calendarButton.setOnClickListener(new AddToCalendarClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps later preference writes from reaching this
        // finished activity.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }
}
