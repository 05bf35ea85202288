package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

/**
 * ConnectActivity: Click Listener for the Facebook Button
 * Will open facebook if installed, or the web url if not
 */

class FacebookPageClickListener implements View.OnClickListener {

    private final ConnectActivity activity;

    FacebookPageClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String facebookUrl = "fb://page/" + "YOUR_FACEBOOK_PAGE_ID";
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(facebookUrl));
        String newUrl = "https://www.facebook.com/" + "YOUR_FACEBOOK_PAGE_ID";

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = activity.getPackageManager();
        List activities = packageManager.queryIntentActivities(facebookIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY counts only activities accepting the default category, which is what
        // startActivity needs for an implicit intent.
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because there's no app
            facebookIntent.setData(Uri.parse(newUrl));
        }
        activity.startActivity(facebookIntent);
    }
}
