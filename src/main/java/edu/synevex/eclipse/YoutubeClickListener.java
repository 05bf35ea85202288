package edu.synevex.eclipse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.List;

class YoutubeClickListener implements View.OnClickListener {

    private final ConnectDialog dialog;

    YoutubeClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String youtubeUrl = "vnd.youtube://user/" + "YOUR_YOUTUBE_NAME";
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
        youtubeIntent.setData(Uri.parse(youtubeUrl));
        String newUrl = "https://www.youtube.com/user/" + "YOUR_YOUTUBE_NAME";

        // Don't attempt to start an intent to an app there isn't one
        PackageManager packageManager = dialog.getContext().getPackageManager();
        List activities = packageManager.queryIntentActivities(youtubeIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (!isIntentSafe) {
            // Open website because there's no YouTube app
            youtubeIntent.setData(Uri.parse(newUrl));
        }
        dialog.getContext().startActivity(youtubeIntent);
        dialog.dismiss();
    }
}
