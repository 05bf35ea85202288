/*
 * Handles a failed Volley request by logging its message at debug level under the owner's activity
 * tag and showing the same message in a short toast.
 */
package edu.synevex.eclipse;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class ErrorResponseListener implements Response.ErrorListener {
	final MainCalendarClickListener owner;

	ErrorResponseListener(MainCalendarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		VolleyLog.d(owner.activity.TAG, "Error: " + error.getMessage());
		Toast.makeText(owner.activity.getApplicationContext(), error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}
}
