package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

class InstagramClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    InstagramClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String instagramUrl = "instagram://user?username=" + "YOUR_INSTAGRAM_NAME";
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW);
        instagramIntent.setData(Uri.parse(instagramUrl));
        String newUrl = "https://www.instagram.com/" + "YOUR_INSTAGRAM_NAME";

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = dialog.getContext().getPackageManager();
        List activities = packageManager.queryIntentActivities(instagramIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because there's no Instagram app
            instagramIntent.setData(Uri.parse(newUrl));
        }
        dialog.getContext().startActivity(instagramIntent);
        dialog.dismiss();
    }
}
