package edu.synevex.eclipse;

import android.view.View;

/**
 * VideoListActivity: Click Listener implementations
 */

// Listener for the 'X' close button on VideoList Activity
class VideoListCloseClickListener implements View.OnClickListener {

    private final VideoListActivity activity;

    VideoListCloseClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    /**
     * finish() returns to whichever screen opened the video list, sending back no result.
     */
    @Override
    public void onClick(View v) {
        // Close out videolist activity
        activity.finish();
    }
}
