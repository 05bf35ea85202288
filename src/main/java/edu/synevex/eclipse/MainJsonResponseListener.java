package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

/**
 * Handles the Json response from the json api.
 * Note: an error listener is required, in this instance anyway
 */
class MainJsonResponseListener implements Response.Listener<String> {

    private final MainActivity activity;

    MainJsonResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the raw JSON on the activity and in MainActivity.prefsKey. It then picks the entry
     * for currentVideoId, records its id and share URL, and plays it.
     */
    @Override
    public void onResponse(String response) {
        // Set up a place to hold the video metadata
        MainActivity.VideoInfo videoData = activity.new VideoInfo();
        // Keep the raw JSON response
        activity.playlistJson = response.toString();
        MainActivity.prefsKey = activity.playlistJson;

        Log.d(activity.TAG, "JSON=" + response.toString());

        // return right now if the jsonstring is missing
        if (activity.playlistJson == null) return;

        // The id and share URL are set before playVideo, so they already describe the video being
        // played.
        videoData = activity.parseVideos(activity.playlistJson,activity.currentVideoId);
        activity.videoId = videoData.getId();
        activity.videoShareUrl =  videoData.getShareUrl();
        // Launch the video
        activity.playVideo(videoData);
    }
}
