package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class MainLiveDateListener implements Response.Listener<JSONObject> {

    final MainActivity activity;

    MainLiveDateListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onResponse(JSONObject response) {

        Log.d(activity.TAG,response.toString());

        MainActivity.CountdownInfo mydate = activity.new CountdownInfo();

        // countdownJson keeps the raw response text. Because toString() on a JSONObject never
        // returns null, the branch below runs for every response that arrives here.
        activity.countdownJson = response.toString();
        Log.d(activity.TAG, "JSON LiveDate="+response.toString());

        if (activity.countdownJson != null) {

            // Parse the LiveDate info
            mydate = activity.parseCountdown(response);

            // Keep the countdown's start, end and active values, and its date in liveDate.
            activity.countdownStart = mydate.getStart();
            activity.countdownEnd = mydate.getEnd();
            activity.countdownActive = mydate.getActive();
            activity.liveDate = mydate.getDate();

            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedatestart="+activity.countdownStart);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateend="+activity.countdownEnd);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateactive="+activity.countdownActive);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedate="+activity.liveDate);

            activity.handleCountdownInfo(mydate);

        }
    }

}
