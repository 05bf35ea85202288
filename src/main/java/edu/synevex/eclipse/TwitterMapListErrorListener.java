/*
 * Volley error callback for the Twitter screen's map-list request. It logs the error message under
 * the activity's TAG and shows the same message to the user.
 */
package edu.synevex.eclipse;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class TwitterMapListErrorListener implements Response.ErrorListener {

    final TwitterActivity activity;

    TwitterMapListErrorListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast uses the application context, not the activity itself.
        VolleyLog.d(activity.TAG, "Error: " + error.getMessage());
        // Reports a failed request by showing its message in a short toast.
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
