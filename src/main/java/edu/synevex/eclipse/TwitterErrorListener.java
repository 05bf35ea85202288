package edu.synevex.eclipse;

class TwitterErrorListener implements com.android.volley.Response.ErrorListener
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
	@Override public void onErrorResponse(com.android.volley.VolleyError error)
	{
		System.out.println("JSON Request: Something went wrong!");
		error.printStackTrace();
	}
}
