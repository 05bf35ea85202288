/*
 * Hosts the About dialog in an otherwise empty activity: onCreate builds the dialog and shows it
 * with this activity as its dismiss listener, so closing the dialog in any way runs onDismiss,
 * which finishes the activity.
 */
package edu.synevex.eclipse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The About page as a screen: shows the About dialog and closes when it is dismissed.
 */
public class AboutActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutDialog aboutDialog = new AboutDialog(this);
        aboutDialog.setOnDismissListener(this);
        aboutDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
