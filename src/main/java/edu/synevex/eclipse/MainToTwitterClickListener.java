/*
 * Click handler on MainActivity that pauses its Brightcove video and then starts TwitterActivity
 * with the current video id.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

class MainToTwitterClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainToTwitterClickListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        activity.brightcoveVideoView.pause();
        Intent twitterNav = new Intent(activity, TwitterActivity.class);
        twitterNav.putExtra("currentvideo", activity.currentVideoId);
        // The start flag is always "no" here, not MainActivity's own startVideo value.
        twitterNav.putExtra("startvideo", "no");
        activity.startActivity(twitterNav);
    }

}
