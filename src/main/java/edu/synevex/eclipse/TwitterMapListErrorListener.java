package edu.synevex.eclipse;

import android.widget.Toast;

class TwitterMapListErrorListener implements com.android.volley.Response.ErrorListener {

    final TwitterActivity activity;

    TwitterMapListErrorListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d(activity.TAG, "Error: " + error.getMessage());
        // Reports a failed request by showing its message in a short toast.
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
