/*
 * Mirrors each change of the settings dialog's wifi-only checkbox into shared preferences,
 * reaching the file through the dialog's context and logging with the dialog's tag. The file name
 * must match the one that readers of "wifionly" use.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

/**
 * Stores the wifi-only checkbox state under "wifionly" in TotalSolarEclipsePreferences.
 */
class DialogWifiOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {


	final SettingsDialog dialog;

	DialogWifiOnlyCheckListener(SettingsDialog settingsDialog) {
		dialog = settingsDialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean wifionly) {

		// isChecked() matches the wifionly argument; apply() updates memory at once and writes to
		// disk asynchronously.
		if (compoundButton.isChecked()) {
			Log.i(dialog.logTag, "onCreate: wifionly box = TRUE");

			SharedPreferences.Editor prefs = dialog.getContext().getSharedPreferences(
					"TotalSolarEclipsePreferences", Context.MODE_PRIVATE).edit();
			// Each branch opens its own editor and writes one key, so no other preference is
			// touched.
			prefs.putBoolean("wifionly", true);
			prefs.apply();
		} else {
			Log.i(dialog.logTag, "onCreate: wifionly box = FALSE");

			SharedPreferences.Editor prefs = dialog.getContext().getSharedPreferences(
					"TotalSolarEclipsePreferences", Context.MODE_PRIVATE).edit();
			prefs.putBoolean("wifionly", false);
			prefs.apply();
		}



	}
}
