/*
 * Dialog button handler that retries the permission request by calling the owning activity's
 * requestPermissions with the argument 3.
 */
package edu.synevex.eclipse;

import android.content.DialogInterface;

class PermissionRetryClickListener implements DialogInterface.OnClickListener {

    private final PermissionsActivity activity;

    PermissionRetryClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // retry the permission request
        activity.requestPermissions(3);
        return;
    }
}
