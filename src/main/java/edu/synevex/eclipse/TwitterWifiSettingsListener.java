/*
 * Dialog button handler that cancels its dialog and opens the system Wi-Fi settings screen from
 * the held TwitterActivity.
 */
package edu.synevex.eclipse;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class TwitterWifiSettingsListener implements DialogInterface.OnClickListener
{
	final TwitterActivity activity;

	TwitterWifiSettingsListener(TwitterActivity activity)
	{
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int id) {
		// Canceling first means the dialog is gone when the user comes back from settings.
		dialog.cancel();

		// Start the Settings Wifi activity
		activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}
}
