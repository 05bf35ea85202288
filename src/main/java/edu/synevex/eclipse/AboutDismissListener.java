/*
 * Click handler that closes the AboutDialog given to its constructor; AboutDialog attaches it to
 * its clear image.
 */
package edu.synevex.eclipse;

import android.view.View;

class AboutDismissListener implements View.OnClickListener {

    final AboutDialog aboutDialog;

    AboutDismissListener(AboutDialog aboutDialogref) {
        aboutDialog = aboutDialogref;
    }

    @Override
    public void onClick(View v) {
        // Dismiss the About dialog
        aboutDialog.dismiss();
    }

}
