/*
 * Keeps a dialog and dismisses it on any click of the view this listener is set on. Nothing else
 * on the screen changes.
 */
package edu.synevex.eclipse;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with when the bound view is clicked.
 */
class TwitterDialogDismissListener implements View.OnClickListener {
	
	final TwitterActivity activity;
	final Dialog dialog;
	
	TwitterDialogDismissListener(TwitterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
