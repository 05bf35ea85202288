/*
 * Handles GATracking changes for an open SettingsDialog. It stores the new value in the dialog and
 * sets the app-wide Google Analytics opt-out to match. On opting back in, it sends a Settings
 * screen-view hit.
 */
package edu.synevex.eclipse;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final SettingsDialog dialog;

	SettingsPreferenceListener(SettingsDialog settingsDialog) {
		this.dialog = settingsDialog;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences,
			String key) {

		if(key.equals("GATracking")) {
			
			// Fetched before branching because onCreate skips the fetch when the dialog opens
			// while opted out, which would leave the opt-in path with a null tracker.
			dialog.tracker = dialog.app.getTracker();
			dialog.gaTracking = preferences.getBoolean(key, false);
			// opting out
			if (dialog.gaTracking) {
				GoogleAnalytics.getInstance(dialog.getContext()
						.getApplicationContext()).setAppOptOut(true);
			} else {
				// opting in
				GoogleAnalytics.getInstance(dialog.getContext()
						.getApplicationContext()).setAppOptOut(false);
				Log.i(dialog.logTag, "onCreate: Setting screen name: "
						+ dialog.screenName);
				dialog.tracker.setScreenName(dialog.screenName);
				dialog.tracker.send(
						new HitBuilders.ScreenViewBuilder().build());
			}

		}

	}

}
