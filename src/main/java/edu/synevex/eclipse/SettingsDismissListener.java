package edu.synevex.eclipse;

import android.view.View;

/** closes the settings dialog when its close button is clicked */
class SettingsDismissListener implements View.OnClickListener {
	/** the dialog we are listening to */
	final SettingsDialog dialog;

	/**
	 * Closes the given SettingsDialog directly; the activity underneath keeps running.
	 */
	SettingsDismissListener(SettingsDialog settingsDialog) {
		this.dialog = settingsDialog;
	}


	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
