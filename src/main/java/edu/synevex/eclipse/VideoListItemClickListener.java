package edu.synevex.eclipse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click Listener implementations
 */

class VideoListItemClickListener implements AdapterView.OnItemClickListener {

    private final VideoListActivity activity;

    VideoListItemClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the tapped video in MainActivity, or in TwitterActivity when this list was opened by
     * "TwitterActivity". The position goes as a string, e.g. 4 gives "4".
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
        Intent myIntent;
        // Get the id of the list item clicked
        int index = position;
        // Intent to launch mainactivity
        myIntent = new Intent(activity, MainActivity.class);
        // A null caller falls back to MainActivity.
        if (this.activity.callerActivity != null) {
            // The match is exact and case-sensitive. VideoPlaylistItemClickListener checks
            // "Twitter" instead.
            if (this.activity.callerActivity.equals("TwitterActivity")) {
                myIntent = new Intent(activity, TwitterActivity.class);
            }
        }
        // Using a bundle to pass data between intent
        Bundle b = new Bundle();
        String currentVideo = Integer.toString(index);
        b.putString("currentvideo", currentVideo);
        // Pass startvideo flag to launch the selected video
        b.putString("startvideo", "yes");
        myIntent.putExtras(b);
        activity.startActivity(myIntent);
    }
}
