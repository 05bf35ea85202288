package edu.synevex.eclipse;

import android.widget.Toast;

/**
 * Logs the error message and shows the same message in a short toast.
 */
class TwitterVolleyErrorListener implements com.android.volley.Response.ErrorListener {
    TwitterVolleyErrorListener(TwitterActivity activity) {
        this.activity = activity;
    }

    final TwitterActivity activity;

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d(activity.TAG, "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
