/*
 * Click listener for the logo in the connect dialog; it starts a browser view intent from the
 * dialog's context.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The logo opens the museum's site in the browser and closes the connect dialog.
 */
class ExploLogoClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    ExploLogoClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent siteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.synevex.edu/"));
        dialog.getContext().startActivity(siteIntent);
        // The dialog is dismissed after the intent starts, so it is already gone when the user
        // comes back.
        dialog.dismiss();
    }
}
