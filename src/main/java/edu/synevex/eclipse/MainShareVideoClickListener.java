/*
 * Reads videoName and videoShareUrl from the main activity at click time, so the share carries
 * whatever video is current then.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

/**
 * Shares the page of the video now shown on the main screen through the share chooser.
 */
class MainShareVideoClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainShareVideoClickListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.videoName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.videoShareUrl);
        // createChooser shows the app picker every time instead of using a default share target.
        activity.startActivity(Intent.createChooser(sendIntent, "Share a link to this video!"));
    }
}
