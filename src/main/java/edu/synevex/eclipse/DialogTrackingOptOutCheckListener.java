/*
 * Writes the tracking opt-out checkbox of the settings dialog into TotalSolarEclipsePreferences on
 * every change. It uses the dialog's context to reach the file and the dialog's log tag for
 * logging.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

/**
 * Checked means opt out, saved as GATracking true; SettingsPreferenceListener then picks up the
 * write and updates the analytics opt-out flag.
 */
class DialogTrackingOptOutCheckListener implements CompoundButton.OnCheckedChangeListener {


	final SettingsDialog dialog;

	DialogTrackingOptOutCheckListener(SettingsDialog settingsDialog) {
		dialog = settingsDialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean trackingoptout) {

		// The box's current state is read rather than the trackingoptout argument; the two agree
		// when the framework calls this, so each change writes the new state exactly once.
		if (compoundButton.isChecked()) {
			Log.i(dialog.logTag, "onCreate: trackingoptout box = TRUE");

			SharedPreferences.Editor prefs = dialog.getContext()
					.getSharedPreferences("TotalSolarEclipsePreferences", Context.MODE_PRIVATE)
					.edit();
			prefs.putBoolean("GATracking", true);
			prefs.apply();
		} else {
			Log.i(dialog.logTag, "onCreate: trackingoptout box = FALSE");

			SharedPreferences.Editor prefs = dialog.getContext()
					.getSharedPreferences("TotalSolarEclipsePreferences", Context.MODE_PRIVATE)
					.edit();
			prefs.putBoolean("GATracking", false);
			prefs.apply();
		}


	}
}
