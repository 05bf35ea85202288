/*
 * Gate screen before MainActivity. onCreate asks for fine location with request code 1, and both
 * the already-granted path and a granted answer run startMain. A refusal shows a retry dialog
 * whose button goes to PermissionRetryClickListener with this activity.
 */
package edu.synevex.eclipse;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

/**
 * Asks for location, which the maps' geolocation uses, then opens the main screen with the extras
 * the splash gave.
 */
public class PermissionsActivity extends AppCompatActivity {

    final String TAG = PermissionsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(1);
    }

    /**
     * Asks for location unless it is already granted; when it is, goes straight on.
     */
    void requestPermissions(int code) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startMain();
        } else {
            // The answer arrives asynchronously in onRequestPermissionsResult with the same code.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which an interrupted request produces, counts as a refusal and
        // shows the dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startMain();
        } else {
            Log.i(TAG, "onRequestPermissionsResult: location refused, request " + requestCode);
            // Refused: explain, and ask again from the dialog's button
            new AlertDialog.Builder(this)
                    .setTitle("Location")
                    .setMessage("The eclipse maps use your location to show where you are. Please allow it.")
                    .setPositiveButton("Retry", new PermissionRetryClickListener(this))
                    .show();
        }
    }

    // Opens the main screen with the extras this screen got, and closes this one
    private void startMain() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // putExtras(Intent) copies every extra of the starting intent, so MainActivity sees what
        // this screen was given.
        mainIntent.putExtras(getIntent());
        startActivity(mainIntent);
        // Finishing takes this screen off the back stack, so pressing Back on the main screen does
        // not return here.
        finish();
    }
}
