package edu.synevex.eclipse;

import android.view.View;

/**
 * VideoPlaylistActivity: Click Listener implementations
 */

// Listener for the 'X' close button on VideoPlaylist Activity
class VideoPlaylistCloseClickListener implements View.OnClickListener {

    private final VideoPlaylistActivity activity;

    VideoPlaylistCloseClickListener(VideoPlaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * finish() returns to whichever screen opened the video playlist, sending back no result.
     */
    @Override
    public void onClick(View v) {
        // Close out videoplaylist activity
        activity.finish();
    }
}
