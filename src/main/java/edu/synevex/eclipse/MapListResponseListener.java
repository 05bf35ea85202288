package edu.synevex.eclipse;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stores the raw map-list response text on the activity and copies the activity's playlist id into
 * the shared default subtitle.
 */
class MapListResponseListener implements b.a.a.s.b_2<JSONObject> {
	
	final TwitterActivity activity;
	
	MapListResponseListener(TwitterActivity activity) {
		this.activity = activity;
	}
	
	
	
	@Override
	public void a(JSONObject response) {
		Log.d(activity.TAG, "maplist from server: "
				+ response.toString());
		
		activity.extraText = response.toString();
		TwitterActivity.defaultSubtitle = activity.playlistId;
		
	}
}
