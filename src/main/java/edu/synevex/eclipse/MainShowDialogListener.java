/*
 * Dialog button handler that cancels its own dialog and then opens a new SettingsDialog on the
 * same MainActivity.
 */
package edu.synevex.eclipse;

import android.content.DialogInterface;

class MainShowDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	MainShowDialogListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int id) {
		// The pressed dialog goes away before the settings dialog is created.
		dialog.cancel();

		// Create and show the Settings dialog
		SettingsDialog settingsDialog = new SettingsDialog(activity);
		settingsDialog.show();
	}
}
