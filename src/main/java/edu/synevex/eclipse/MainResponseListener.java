/*
 * Handles a successful playlist response for MainActivity: the raw body is stored as playlistJson
 * and in the static prefsKey, parsed for the entry matching currentVideoId, and that entry's id
 * and share URL are recorded before it is played.
 */
package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

class MainResponseListener implements Response.Listener<String>
{
	final MainActivity activity;

	MainResponseListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override public void onResponse(String response) {
		MainActivity.VideoInfo vi = activity.new VideoInfo();

		activity.playlistJson = response.toString();
		MainActivity.prefsKey = activity.playlistJson;

		Log.d(activity.TAG, "JSON=" + response.toString());

		if (activity.playlistJson != null)
		{
			vi = activity.parseVideos (activity.playlistJson, activity.currentVideoId);
			activity.videoId = vi.getId();
			activity.videoShareUrl = vi.getShareUrl();

			// Playback starts only after videoId and videoShareUrl are updated, so both describe
			// the video being played.
			activity.playVideo (vi);
		}
	}
}
