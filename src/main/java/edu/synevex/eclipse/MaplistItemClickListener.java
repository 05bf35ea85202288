package edu.synevex.eclipse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * MaplistActivity: Click Listener implementations
 */

class MaplistItemClickListener implements AdapterView.OnItemClickListener {

    private final MaplistActivity activity;

    MaplistItemClickListener(MaplistActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns to MainActivity with the tapped position as a decimal string, e.g. row 2 gives "2".
     * The flags are the text "yes"/"no", not booleans, so the receiver must compare strings.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
        Intent myIntent;
        // Get the id of the list item clicked
        int index = position;
        // Log result for debugging
        Log.v(activity.logTag, "listitem selected = " + index);
        // Intent to launch mainactivity
        myIntent = new Intent(activity, MainActivity.class);
        // Using a bundle to pass data between intent
        Bundle b = new Bundle();
        // Pass index of the selected map
        String currentMap = Integer.toString(index);
        b.putString("currentmap", currentMap);

        // The current video is forwarded unchanged, so the main screen still knows which video was
        // showing.
        b.putString("currentvideo", activity.currentVideo);
        // Pass startvideo and mapselected flags to launch new video list url
        b.putString("startvideo", "no");
        b.putString("mapselected", "yes");
        myIntent.putExtras(b);
        // Start mainactivity
        activity.startActivity(myIntent);
    };
}
