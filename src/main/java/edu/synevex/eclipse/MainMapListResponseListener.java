/*
 * Handles the map list JSON for the main screen. It keeps the raw text on the activity, picks one
 * map with parseMaps using the current selection state, and loads it. The chosen title and url are
 * also left on the activity for later use.
 */
package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class MainMapListResponseListener implements Response.Listener<JSONObject> {

    final MainActivity activity;

    MainMapListResponseListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onResponse(JSONObject response) {

        // The raw map list is kept in mapListJson, and the map list click listeners pass it on
        // as "maplist".
        Log.d(activity.TAG, "maplist from server: "+response.toString());
        activity.mapListJson = response.toString();
        MainActivity.defaultTitle = activity.playlistJson;
        if (activity.mapListJson != null) {
            Log.d(activity.TAG, "mapselected status: "+activity.currentMapId+" "+activity.mapSelected);
            // currentMapId and mapSelected decide which entry parseMaps returns. Its title and url
            // are stored before loadMap.
            MainActivity.MapInfo myMap = activity.parseMaps(response,activity.currentMapId,activity.mapSelected);
            activity.mapTitle = myMap.getTitle();
            activity.mapUrl = myMap.getUrl();
            // loadMap gets the same values just stored in mapTitle and mapUrl.
            activity.loadMap(activity.mapTitle,activity.mapUrl);
        }

    }

}
