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

        // extraTitle keeps the raw response text. Because toString() on a JSONObject never returns
        // null, the branch below runs for every response that reaches this method.
        TwitterActivity.LiveDateInfo mydate = activity.new LiveDateInfo();

        activity.extraTitle = response.toString();
        Log.d(activity.TAG, "JSON LiveDate="+response.toString());
        if (activity.extraTitle != null) {
            mydate = activity.parseCountdown(response);

            // The share fields are reused here to hold the start, end and active values, while
            // liveDate holds the date.
            activity.shareSubject = mydate.getStartUtc();
            activity.shareBody = mydate.getEndUtc();
            activity.shareTitle = mydate.getActive();
            activity.liveDate = mydate.getDate();

            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedatestart=" + activity.shareSubject);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateend=" + activity.shareBody);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateactive=" + activity.shareTitle);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedate=" + activity.liveDate);

            activity.processLiveDate(mydate);
        }
    }

}
