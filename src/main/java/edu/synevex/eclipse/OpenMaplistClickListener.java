package edu.synevex.eclipse;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * MainActivity: Click Listener implementations
 */

class OpenMaplistClickListener implements View.OnClickListener {

    private final MainActivity activity;

    OpenMaplistClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the map list the current video, the start flag, caller "Main", the raw map list under
     * "maplist" and the raw playlist JSON.
     */
    @Override
    public void onClick(View view) {
        // Launch maplist activity on map select button press
        Intent myIntent = new Intent(activity, MaplistActivity.class);
        myIntent.putExtra("currentvideo", activity.currentVideoId);
        myIntent.putExtra("startvideo", activity.startVideo);
        myIntent.putExtra
                ("calleractivity", "Main");
        myIntent.putExtra("maplist", activity.mapListJson);
        myIntent.putExtra("playlist",activity.playlistJson);
        Log.d(activity.TAG,"calling maplistactivity jsonStr="+activity.playlistJson);
        activity.startActivity(myIntent);
    }
}
