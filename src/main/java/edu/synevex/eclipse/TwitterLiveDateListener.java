package edu.synevex.eclipse;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class TwitterLiveDateListener implements Response.Listener<JSONObject> {

    final TwitterActivity activity;

    TwitterLiveDateListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onResponse(JSONObject response) {

        Log.d(activity.TAG, response.toString());

        // countdownJson keeps the raw response text. Because toString() on a JSONObject never
        // returns null, the branch below runs for every response that reaches this method.
        TwitterActivity.LiveDateInfo mydate = activity.new LiveDateInfo();

        activity.countdownJson = response.toString();
        Log.d(activity.TAG, "JSON LiveDate="+response.toString());
        if (activity.countdownJson != null) {
            mydate = activity.parseCountdown(response);

            // Keep the countdown's start, end and active values, and its date in liveDate.
            activity.countdownStart = mydate.getStartUtc();
            activity.countdownEnd = mydate.getEndUtc();
            activity.countdownActive = mydate.getActive();
            activity.liveDate = mydate.getDate();

            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedatestart=" + activity.countdownStart);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateend=" + activity.countdownEnd);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateactive=" + activity.countdownActive);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedate=" + activity.liveDate);

            activity.processLiveDate(mydate);
        }
    }

}
