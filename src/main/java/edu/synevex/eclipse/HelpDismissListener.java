/*
 * Click listener that holds a Help dialog, or a subclass such as ExpeditionsDialog, and closes it.
 */
package edu.synevex.eclipse;

import android.view.View;

class HelpDismissListener implements View.OnClickListener {

    final HelpDialog helpDialog;

    HelpDismissListener(HelpDialog helpDialogref) {
        helpDialog = helpDialogref;
    }

    /**
     * Any click closes the Help dialog this listener was created with.
     */
    @Override
    public void onClick(View v) {
        helpDialog.dismiss();
    }

}
