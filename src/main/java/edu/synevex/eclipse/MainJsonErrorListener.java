/*
 * Error callback for the Volley JSON request. It only prints a message and the stack trace to
 * standard output and leaves the activity's state unchanged.
 */
package edu.synevex.eclipse;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles errors from the json api
 */
class MainJsonErrorListener implements Response.ErrorListener {

    private final MainActivity activity;

    MainJsonErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("JSON Request: Something went wrong!");
        error.printStackTrace();
    }
}
