package edu.synevex.eclipse;

import android.content.Intent;
import android.view.View;

class TwitterPlaylistClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    TwitterPlaylistClickListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        // Pauses playback first, then sends the video, start flag and playlist JSON, with "Twitter"
        // as the caller.
        activity.brightcoveVideoView.pause();
        Intent playlistNav = new Intent(activity, VideoPlaylistActivity.class);
        playlistNav.putExtra("currentvideo", activity.currentVideo);
        playlistNav.putExtra("startvideo", activity.startVideo);
        playlistNav.putExtra("calleractivity", "Twitter");
        playlistNav.putExtra("playlist", activity.playlistJson);
        activity.startActivity(playlistNav);
    }

}
