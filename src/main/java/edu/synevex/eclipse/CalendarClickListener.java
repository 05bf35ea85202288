/*
 * Each click creates a new Volley queue and adds one GET for the calendar JSON file. The owning
 * TwitterActivity supplies the log tag, the queue's context and the error listener's target, and
 * the response listener gets this object so it can reach that activity.
 */
package edu.synevex.eclipse;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Twitter screen: on each click, fetches the calendar JSON. The response goes to
 * CalendarResponseListener and failures go to TwitterVolleyErrorListener.
 */
class CalendarClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    CalendarClickListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onClick(View v) {
        // HTTPS above API 19, plain HTTP on older devices, as in the other feeds
        String url = (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ? "https://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js" : "http://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js";
        Log.d(activity.TAG, "JSON GET URL calendar=" + url);

        JsonObjectRequest calendarRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new CalendarResponseListener(this), new TwitterVolleyErrorListener(activity));

        // The queue is created on every click, so repeated taps each start their own queue and
        // request.
        Volley.newRequestQueue(activity).add(calendarRequest);
    }
}
