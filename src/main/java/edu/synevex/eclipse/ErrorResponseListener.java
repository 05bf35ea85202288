package edu.synevex.eclipse;

import android.widget.Toast;

/**
 * Logs a failed request and shows the error message in a short toast.
 */
class ErrorResponseListener implements com.android.volley.Response.ErrorListener {
	final MainCalendarClickListener owner;

	ErrorResponseListener(MainCalendarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.VolleyLog.d(owner.activity.TAG, "Error: " + error.getMessage());
		Toast.makeText(owner.activity.getApplicationContext(), error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}
}
