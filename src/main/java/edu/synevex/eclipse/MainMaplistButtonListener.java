package edu.synevex.eclipse;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class MainMaplistButtonListener implements View.OnClickListener {

    final MainActivity activity;

    MainMaplistButtonListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        // Sends the current video, the start flag, the raw map list from mapListJson and
        // playlistJson to MaplistActivity, with "Main" as the caller.
        Intent maplistNav = new Intent(activity, MaplistActivity.class);
        maplistNav.putExtra("currentvideo", activity.currentVideoId);
        maplistNav.putExtra("startvideo", activity.startVideo);
        maplistNav.putExtra("calleractivity", "Main");
        maplistNav.putExtra("maplist", activity.mapListJson);
        maplistNav.putExtra("playlist", activity.playlistJson);
        Log.d(activity.TAG, "calling maplistactivity jsonStr="+activity.playlistJson);
        activity.startActivity(maplistNav);
    }

}
