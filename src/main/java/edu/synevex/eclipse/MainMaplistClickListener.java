/*
 * Click handler that opens MaplistActivity from MainActivity. The video id, start flag and JSON
 * strings are read from the activity when the tap happens, not when the listener is built, so it
 * sends whatever MainActivity holds at that moment.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class MainMaplistClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainMaplistClickListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        // Sends the same extras as MainMaplistButtonListener: the raw map list JSON and the
        // playlist JSON.
        Intent maplistNav = new Intent(activity, MaplistActivity.class);
        maplistNav.putExtra("currentvideo", activity.currentVideoId);
        maplistNav.putExtra("startvideo", activity.startVideo);
        // The caller is labelled "Main", the same label the Twitter screen's map list handler
        // sends.
        maplistNav.putExtra("calleractivity", "Main");
        maplistNav.putExtra("maplist", activity.mapListJson);
        maplistNav.putExtra("playlist", activity.playlistJson);
        Log.d(activity.TAG, "loadmap calling maplistactivity jsonStr="+activity.playlistJson);
        // Only logs the tap; nothing else on this screen is set up for landscape.
        Log.d(activity.TAG, "loadmap inside portrait onclick");
        activity.startActivity(maplistNav);
    }

}
