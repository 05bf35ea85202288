package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Stores the raw map-list response text on the activity and copies the activity's playlist JSON
 * into the shared default subtitle.
 */
class MapListResponseListener implements Response.Listener<JSONObject> {
	
	final TwitterActivity activity;
	
	MapListResponseListener(TwitterActivity activity) {
		this.activity = activity;
	}
	
	
	
	@Override
	public void onResponse(JSONObject response) {
		Log.d(activity.TAG, "maplist from server: "
				+ response.toString());
		
		activity.mapListJson = response.toString();
		TwitterActivity.defaultSubtitle = activity.playlistJson;
		
	}
}
