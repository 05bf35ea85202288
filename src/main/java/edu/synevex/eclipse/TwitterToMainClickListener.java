/*
 * Click handler on TwitterActivity that pauses its Brightcove video and then starts MainActivity
 * with the current video id.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

class TwitterToMainClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    TwitterToMainClickListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        activity.brightcoveVideoView.pause();
        Intent mainNav = new Intent(activity, MainActivity.class);
        mainNav.putExtra("currentvideo", activity.currentVideo);
        // The start flag is always "no" here, not TwitterActivity's own startVideo value.
        mainNav.putExtra("startvideo", "no");
        activity.startActivity(mainNav);
    }

}
