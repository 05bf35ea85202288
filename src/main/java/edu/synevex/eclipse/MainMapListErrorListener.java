package edu.synevex.eclipse;

import android.widget.Toast;

class MainMapListErrorListener implements com.android.volley.Response.ErrorListener {

    final MainActivity activity;

    MainMapListErrorListener(MainActivity activityref) {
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
