package edu.synevex.eclipse;

import android.widget.Toast;

class TwitterRequestErrorListener implements com.android.volley.Response.ErrorListener {

    final TwitterActivity activity;

    TwitterRequestErrorListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d(activity.TAG, "Error: " + error.getMessage());
        // Shows the failed request's message in a short toast on the application context.
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
