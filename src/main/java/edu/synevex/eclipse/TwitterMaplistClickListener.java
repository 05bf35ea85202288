package edu.synevex.eclipse;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class TwitterMaplistClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    TwitterMaplistClickListener(TwitterActivity activityref) {
        activity = activityref;
    }

    // Call up the Maplist screen
    @Override
    public void onClick(View v) {

        // Hands MaplistActivity the raw map list and the playlist JSON. Unlike the other Twitter
        // screen exits, this does not pause the video.
        Intent maplistNav = new Intent(activity, MaplistActivity.class);
        maplistNav.putExtra("currentvideo", activity.currentVideo);
        maplistNav.putExtra("startvideo", activity.startVideo);
        maplistNav.putExtra("calleractivity", "Main");
        maplistNav.putExtra("maplist", activity.mapListJson);
        maplistNav.putExtra("playlist", activity.playlistJson);
        Log.d(activity.TAG, "calling maplistactivity jsonStr="+activity.playlistJson);
        activity.startActivity(maplistNav);
    }

}
