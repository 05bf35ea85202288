package edu.synevex.eclipse;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Handle edits to shared preferences here
 * Used by GA for tracking opt-out
 */
class GATrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final SettingsActivity activity;

    GATrackingPreferenceListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the "GATracking" key matters here, and true means the user opted out. On true the
     * analytics instance gets setAppOptOut(true). On false it gets setAppOptOut(false), and a screen view for this
     * settings screen is sent at once.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("GATracking")) {
            activity.active = sharedPreferences.getBoolean(key, false);
            // Make changes immediately
            if (activity.active) {
                GoogleAnalytics.getInstance(activity.getApplicationContext()).setAppOptOut(true);

            } else {
                GoogleAnalytics.getInstance(activity.getApplicationContext()).setAppOptOut(false);
                // set up analytics
                TotalSolarEclipse app = (TotalSolarEclipse) activity.getApplication();
                // The tracker is fetched from the application and kept on the activity for later
                // hits.
                activity.tracker = app.getTracker();
                // set the GA screename and start the screen measurement
                Log.i(activity.logTag, "onCreate: Setting screen name: " + activity.screenName);
                activity.tracker.setScreenName(activity.screenName);
                activity.tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
    }
}
