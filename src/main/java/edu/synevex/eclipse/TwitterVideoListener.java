/*
 * Receives each video that the player catalog returns for the Twitter screen and queues it in that
 * screen's video view. Playback starts only when the screen's startVideo flag asks for it.
 */
package edu.synevex.eclipse;

import android.util.Log;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

/**
 * Adds every loaded video to the Twitter screen's player view. startVideo must be non-null by
 * then, because equals is called on it.
 */
class TwitterVideoListener extends VideoListener {
    TwitterVideoListener(TwitterActivity activity) {
        super();
        this.activity = activity;
    }

    final TwitterActivity activity;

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
