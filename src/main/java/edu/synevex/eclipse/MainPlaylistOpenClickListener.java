/*
 * Click handler that pauses the main player and opens VideoPlaylistActivity. It passes along the
 * current video, the start flag, the caller name "Main" and the raw playlist JSON.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

/**
 * MainActivity: Click Listener implementations
 */

class MainPlaylistOpenClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainPlaylistOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pausing first keeps the video from playing on behind the playlist screen.
        activity.brightcoveVideoView.pause();
       //show the playlist Activity
        Intent myIntent = new Intent(activity, VideoPlaylistActivity.class);
        myIntent.putExtra("currentvideo", activity.currentVideoId);
        myIntent.putExtra("startvideo", activity.startVideo);
        myIntent.putExtra("calleractivity", "Main");
        myIntent.putExtra("playlist",activity.playlistJson);
        activity.startActivity(myIntent);
    }
}
