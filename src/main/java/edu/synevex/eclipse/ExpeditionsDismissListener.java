/*
 * Lets any view it is attached to act as a close control; the dialog reference is final and set
 * once in the constructor.
 */
package edu.synevex.eclipse;

import android.view.View;

/** dismisses the expeditions dialog on click */
class ExpeditionsDismissListener implements View.OnClickListener {
	/** the dialog we are listening to */
	final ExpeditionsDialog dialog;

	ExpeditionsDismissListener(ExpeditionsDialog expeditionsDialog) {
		this.dialog = expeditionsDialog;
	}


	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
