package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

class FacebookDialogClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;
    private final String appUrl;
    private final String webUrl;

    FacebookDialogClickListener(ConnectDialog dialog) {
        this(dialog, "fb://page/" + "YOUR_FACEBOOK_PAGE_ID", "https://www.facebook.com/" + "YOUR_FACEBOOK_PAGE_ID");
    }

    /** For the other networks' icons: their app page, and the web page when no app takes it. */
    FacebookDialogClickListener(ConnectDialog dialog, String appUrl, String webUrl) {
        this.dialog = dialog;
        this.appUrl = appUrl;
        this.webUrl = webUrl;
    }

    @Override
    public void onClick(View v) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(appUrl));

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = dialog.getContext().getPackageManager();
        List activities = packageManager.queryIntentActivities(facebookIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because no app takes the page
            facebookIntent.setData(Uri.parse(webUrl));
        }
        dialog.getContext().startActivity(facebookIntent);
        // The dialog is dismissed only after the launch, since the launch uses the dialog's
        // context.
        dialog.dismiss();
    }
}
