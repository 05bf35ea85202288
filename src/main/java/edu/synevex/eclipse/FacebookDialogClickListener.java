package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

class FacebookDialogClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    FacebookDialogClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String facebookUrl = "fb://page/" + "YOUR_FACEBOOK_PAGE_ID";
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(facebookUrl));
        String newUrl = "https://www.facebook.com/" + "YOUR_FACEBOOK_PAGE_ID";

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = dialog.getContext().getPackageManager();
        List activities = packageManager.queryIntentActivities(facebookIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because there's no Facebook app
            facebookIntent.setData(Uri.parse(newUrl));
        }
        dialog.getContext().startActivity(facebookIntent);
        // The dialog is dismissed only after the launch, since the launch uses the dialog's
        // context.
        dialog.dismiss();
    }
}
