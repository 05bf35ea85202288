/*
 * Success listener for an instance-ID request made by the main screen. It only writes the token to
 * the debug log under the activity's tag, and failures never reach it.
 */
package edu.synevex.eclipse;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Logs the app's instance-ID token once it is known.
 */
class FirebaseTokenListener implements OnSuccessListener<InstanceIdResult> {

    final MainActivity activity;

    FirebaseTokenListener(MainActivity activityref) {
        activity = activityref;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        Log.d(activity.TAG, "Instance ID token: " + instanceIdResult.getToken());
    }
}
