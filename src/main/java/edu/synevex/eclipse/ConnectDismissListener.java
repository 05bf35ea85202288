package edu.synevex.eclipse;

import android.view.View;

/** dismisses the expeditions dialog on click */
class ConnectDismissListener implements View.OnClickListener {
	/** the dialog we are listening to */
	final ExpeditionsDialog dialog;

	/**
	 * Takes and closes an ExpeditionsDialog; no ConnectDialog is involved.
	 */
	ConnectDismissListener(ExpeditionsDialog expeditionsDialog) {
		this.dialog = expeditionsDialog;
	}


	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
