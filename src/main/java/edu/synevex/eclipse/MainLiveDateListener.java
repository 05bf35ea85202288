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

        // lastMapId keeps the raw response text. Because toString() on a JSONObject never returns
        // null, the branch below runs for every response that arrives here.
        activity.lastMapId = response.toString();
        Log.d(activity.TAG, "JSON LiveDate="+response.toString());

        if (activity.lastMapId != null) {

            // Parse the LiveDate info
            mydate = activity.parseCountdown(response);

            // savedTitle, savedUrl and savedDefault hold the start, end and active values, while
            // liveDate holds the date.
            activity.savedTitle = mydate.getStart();
            activity.savedUrl = mydate.getEnd();
            activity.savedDefault = mydate.getActive();
            activity.liveDate = mydate.getDate();

            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedatestart="+activity.savedTitle);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateend="+activity.savedUrl);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedateactive="+activity.savedDefault);
            Log.d(activity.TAG, "JSON getlivedate LiveDate mylivedate="+activity.liveDate);

            activity.handleCountdownInfo(mydate);

        }
    }

}
