/*
 * Volley error callback for a Twitter-screen request. It only writes a fixed line and the error's
 * stack trace to standard output.
 */
package edu.synevex.eclipse;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TwitterErrorListener implements Response.ErrorListener
{
	final TwitterActivity activity;

	TwitterErrorListener(final TwitterActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Only prints the failure; nothing on the activity changes, so the screen keeps what it
	 * already shows.
	 */
	@Override public void onErrorResponse(VolleyError error)
	{
		System.out.println("JSON Request: Something went wrong!");
		error.printStackTrace();
	}
}
