package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

class TumblrClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    TumblrClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String tumblrUrl = "tumblr://x-callback-url/blog?blogName=" + "YOUR_TUMBLR_NAME";
        Intent tumblrIntent = new Intent(Intent.ACTION_VIEW);
        tumblrIntent.setData(Uri.parse(tumblrUrl));
        String newUrl = "https://www.tumblr.com/" + "YOUR_TUMBLR_NAME";

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = dialog.getContext().getPackageManager();
        List activities = packageManager.queryIntentActivities(tumblrIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because there's no Tumblr app
            tumblrIntent.setData(Uri.parse(newUrl));
        }
        dialog.getContext().startActivity(tumblrIntent);
        dialog.dismiss();
    }
}
