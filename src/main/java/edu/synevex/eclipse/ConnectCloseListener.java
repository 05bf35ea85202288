/*
 * Click listener for the connect dialog's close control; the dialog is fixed at construction, and
 * each click calls its dismiss.
 */
package edu.synevex.eclipse;

import android.view.View;

/**
 * Closes the connect dialog and does nothing else.
 */
class ConnectCloseListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    ConnectCloseListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
