/*
 * Hosts the About Eclipses dialog in an otherwise empty activity, finishing the activity through
 * onDismiss once the dialog is closed.
 */
package edu.synevex.eclipse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The About Eclipses page as a screen: shows the About Eclipses dialog and closes when it is
 * dismissed.
 */
public class AboutEclipsesActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutEclipsesDialog eclipseDialog = new AboutEclipsesDialog(this);
        // The listener is attached before show(), so even the first dismissal reaches onDismiss
        // and the activity cannot outlive its dialog.
        eclipseDialog.setOnDismissListener(this);
        eclipseDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
