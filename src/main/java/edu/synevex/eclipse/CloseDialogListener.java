/*
 * Click handler that dismisses the AboutEclipsesDialog passed in at construction, whichever view
 * it is set on.
 */
package edu.synevex.eclipse;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final AboutEclipsesDialog dialog;

    CloseDialogListener(AboutEclipsesDialog dialogRef) {
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {

        // Dismiss the dialog
        dialog.dismiss();

    }

}
