/*
 * General close handler for dialogs on the main screen; it is given the main activity along with
 * any Dialog, and a click dismisses that dialog.
 */
package edu.synevex.eclipse;

import android.app.Dialog;
import android.view.View;

/**
 * Any click on the attached view dismisses the dialog this listener was built with.
 */
class MainDialogDismissListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    MainDialogDismissListener(
            MainActivity activityref, Dialog dialogref) {
        activity = activityref;
        dialog = dialogref;
    }

    // Dismiss the dialog
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
