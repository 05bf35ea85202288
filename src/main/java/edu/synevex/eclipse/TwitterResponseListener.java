package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

// JSON response from API call
class TwitterResponseListener implements Response.Listener<String>
 {
	final TwitterActivity activity;

	TwitterResponseListener(final TwitterActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Stores the raw response as both the playlist and the shared default title, then picks the
	 * video matching currentVideo and plays it.
	 */
	@Override public void onResponse(String response) {
		TwitterActivity.VideoInfo vi = activity.new VideoInfo();

		activity.playlistJson = response.toString();
		TwitterActivity.defaultTitle = activity.playlistJson;

		Log.d(activity.TAG, "JSON=" + response.toString());

		if (activity.playlistJson != null)
		{
			// The parsed result replaces the empty VideoInfo made above; its id and share URL are
			// copied to the activity before playback.
			vi = activity.parseVideoList(activity.playlistJson, activity.currentVideo);
			activity.videoId = vi.getVideoId();
			activity.videoShareUrl = vi.getShareUrl();

			activity.playVideo (vi);
		}
	}
}
