/*
 * Mirrors the Wi-Fi-only checkbox into the "wifionly" boolean in the app's preferences file. It
 * stores true when the box is checked and false when it is cleared.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

class WifiOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingsActivity activity;

    WifiOnlyCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean b) {
        // The state is taken from cb.isChecked(), which gives the same value as the b argument.
        if (cb.isChecked()) {
            Log.i(activity.logTag, "onCreate: wifionly box = TRUE");
            // write the wifi-only value to prefs file
            SharedPreferences.Editor editor = activity.getSharedPreferences("TotalSolarEclipsePreferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("wifionly", true);
            // apply() changes the in-memory value at once and writes it to disk in the background,
            // so the checkbox handler does not block the UI thread.
            editor.apply();
        } else {
            Log.i(activity.logTag, "onCreate: wifionly box = FALSE");
            // write the wifi-only value to prefs file
            SharedPreferences.Editor editor = activity.getSharedPreferences("TotalSolarEclipsePreferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("wifionly", false);
            editor.apply();
        }
    }
}
