package edu.synevex.eclipse;

import android.util.Log;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

class VideoTestListener extends VideoListener
{
    private final VideoTestActivity activity;

    VideoTestListener(VideoTestActivity activity) {
        this.activity = activity;
    }

    /**
     * The video is added to the view before start(). It plays only when startVideo is exactly
     * "yes"; otherwise it just waits loaded.
     */
    @Override
    public void onVideo(Video video)
    {
        // Called when the video had loaded and the Video object is ready to play.
        Log.v(activity.TAG, "onVideo: video = "+video);

        activity.brightcoveVideoView.add(video);
        // start playing the video if requested
        if (activity.startVideo.equals("yes")) {
            activity.brightcoveVideoView.start();
        }
    }
}
