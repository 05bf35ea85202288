/*
 * Keeps one lazily built analytics Tracker for the whole app and applies the stored analytics
 * choice at startup. getAnalyticsEnabled reads the shared preferences file that the settings
 * screens write, and onCreate passes its inverse to the analytics opt-out. Screens reach the same
 * Tracker through getTracker.
 */
package edu.synevex.eclipse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one analytics Tracker that every screen reports through.
 */
public class TotalSolarEclipse extends Application {

    private Tracker tracker;
    /**
     * The settings screens and tests use this same file name. A different name would read an empty
     * file, so analytics would always appear enabled.
     */
    private final String prefsName = "TotalSolarEclipsePreferences";

    @Override
    public void onCreate() {
        super.onCreate();
        // The opt-out stored by the settings holds from the start, not only once it changes.
        GoogleAnalytics.getInstance(this).setAppOptOut(!getAnalyticsEnabled());
    }

    /**
     * Gets the default Tracker for this Application, made on the first call.
     */
    synchronized public Tracker getTracker() {
        // Because the method is synchronized, two threads cannot each build a tracker on the first
        // call, so every caller gets the same instance.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
        }
        return tracker;
    }

    /**
     * "GATracking" true means the user opted out, so analytics is on while it is false or unset.
     */
    public Boolean getAnalyticsEnabled() {
        SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return !preferences.getBoolean("GATracking", false);
    }
}
