package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

class TwitterClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    TwitterClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String twitterUrl = "twitter://user?screen_name=" + "YOUR_TWITTER_NAME";
        Intent twitterIntent = new Intent(Intent.ACTION_VIEW);
        twitterIntent.setData(Uri.parse(twitterUrl));
        String newUrl = "https://twitter.com/" + "YOUR_TWITTER_NAME";

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = dialog.getContext().getPackageManager();
        List activities = packageManager.queryIntentActivities(twitterIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because there's no Twitter app
            twitterIntent.setData(Uri.parse(newUrl));
        }
        dialog.getContext().startActivity(twitterIntent);
        dialog.dismiss();
    }
}
