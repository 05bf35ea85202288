/*
 * Makes the same calendar request as the Twitter screen's listener, but for the main screen. Each
 * click creates a new Volley queue and adds one GET. Both result listeners get this object so they
 * can reach the activity.
 */
package edu.synevex.eclipse;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * On each click, fetches the calendar JSON. The response goes to MainCalendarResponseListener and
 * failures go to ErrorResponseListener.
 */
class MainCalendarClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainCalendarClickListener(MainActivity activityref) {
        activity = activityref;
    }

    // Call up the Calendar screen
    @Override
    public void onClick(View v) {

        // This starting value is always replaced by one of the two branches below.
        String url = "";
        // Devices above API level 19 fetch the file over HTTPS; API 19 and below fetch the same
        // path over plain HTTP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            url = "https://www.science-museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js";
        } else {
            url = "http://www.science-museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js";
        }
        Log.d(activity.TAG,"JSON GET URL calendar="+url);

        // Queue a GET request for the calendar JSON
        JsonObjectRequest calendarRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new MainCalendarResponseListener(this), new ErrorResponseListener(this));

        // newRequestQueue builds and starts a queue bound to the activity's context for this
        // single request.
        Volley.newRequestQueue(activity).add(calendarRequest);
    }

}
