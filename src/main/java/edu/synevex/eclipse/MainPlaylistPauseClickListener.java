/*
 * Click handler that pauses the main player and then launches VideoPlaylistActivity. It hands over
 * the current video id, the start flag, "Main" as the caller and the raw playlist JSON as extras.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

/**
 * MainActivity: Click Listener implementations
 */

class MainPlaylistPauseClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainPlaylistPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.brightcoveVideoView.pause();
        // Launch video playlist activity
        Intent myIntent = new Intent(activity, VideoPlaylistActivity.class);
        myIntent.putExtra("currentvideo", activity.currentVideoId);
        myIntent.putExtra("startvideo", activity.startVideo);
        myIntent.putExtra("calleractivity", "Main");
        myIntent.putExtra("playlist",activity.playlistJson);
        activity.startActivity(myIntent);
    }
}
