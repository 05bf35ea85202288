package edu.synevex.eclipse;

/**
 * Handles errors from the json api
 */
class MainJsonErrorListener implements com.android.volley.Response.ErrorListener {

    private final MainActivity activity;

    MainJsonErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are only printed, with no retry and no user message, so nothing plays.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        System.out.println("JSON Request: Something went wrong!");
        error.printStackTrace();
    }
}
