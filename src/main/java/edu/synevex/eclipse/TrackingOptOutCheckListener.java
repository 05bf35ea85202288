/*
 * Mirrors the tracking opt-out checkbox into the "GATracking" boolean of the app's preferences
 * file. A checked box stores true and an unchecked box stores false.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

class TrackingOptOutCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingsActivity activity;

    TrackingOptOutCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean b) {
        // The box's current state is read from cb, which matches the b argument.
        if (cb.isChecked()) {

            Log.i(activity.logTag, "onCreate: trackingoptout box = TRUE");
            // write the opt out value to prefs file
            SharedPreferences.Editor editor = activity.getSharedPreferences("TotalSolarEclipsePreferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("GATracking", true);
            // apply() updates the in-memory preferences at once, so change listeners fire right
            // away, while the disk write happens in the background.
            editor.apply();
        } else {
            Log.i(activity.logTag, "onCreate: trackingoptout box = FALSE");
            // write the opt out value to prefs file
            SharedPreferences.Editor editor = activity.getSharedPreferences("TotalSolarEclipsePreferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("GATracking", false);
            editor.apply();
        }
    }
}
