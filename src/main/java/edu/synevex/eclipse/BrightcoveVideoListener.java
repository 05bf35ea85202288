/*
 * Receives each video the Brightcove catalog delivers and queues it on the activity's shared video
 * view; the activity owns both that view and the flag that decides playback.
 */
package edu.synevex.eclipse;

import android.util.Log;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

class BrightcoveVideoListener extends VideoListener {
    BrightcoveVideoListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void onVideo(Video video) {
        Log.v(activity.TAG, "onVideo: video to play = " + video);
        activity.brightcoveVideoView.add(video);

        // Start playing only when the caller asked for it
        if (activity.startVideo.equals("yes")) {
            activity.brightcoveVideoView.start();
        }
    }
}
