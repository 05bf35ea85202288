/*
 * Volley error handler for MainActivity requests that logs the failure message through VolleyLog
 * and shows it briefly as a toast.
 */
package edu.synevex.eclipse;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class MainVolleyErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    MainVolleyErrorListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(activity.TAG, "Error: " + error.getMessage());
        // The toast shows the same raw message that was logged, with no fallback text.
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
