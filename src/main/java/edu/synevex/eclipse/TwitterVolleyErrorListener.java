/*
 * Volley error callback for the Twitter screen's requests. It logs under the activity's TAG and
 * toasts the same message, the same steps as the map-list error listener.
 */
package edu.synevex.eclipse;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/**
 * Logs the error message and shows the same message in a short toast.
 */
class TwitterVolleyErrorListener implements Response.ErrorListener {
    TwitterVolleyErrorListener(TwitterActivity activity) {
        this.activity = activity;
    }

    final TwitterActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(activity.TAG, "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
