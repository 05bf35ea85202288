/*
 * Builds a plain-text send intent from the Twitter screen's current video name and share link, and
 * hands it to the system chooser so the user picks which app sends it.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

/**
 * Shares the page of the video now shown on the Twitter screen through the share chooser.
 */
class ShareVideoClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    ShareVideoClickListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Both fields are read when the click happens, so the values the activity holds at that
        // moment are sent.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.videoName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.videoShareUrl);
        activity.startActivity(Intent.createChooser(sendIntent, "Share a link to this video!"));
    }
}
