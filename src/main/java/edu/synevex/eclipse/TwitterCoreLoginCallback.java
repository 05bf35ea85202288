/*
 * Login callback for the Twitter core SDK. A successful login is ignored here, and a failed one
 * shows the exception message as a short toast.
 */
package edu.synevex.eclipse;

import android.widget.Toast;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class TwitterCoreLoginCallback extends Callback<TwitterSession> {

    private final TwitterCoreMainActivity activity;

    TwitterCoreLoginCallback(TwitterCoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Result<TwitterSession> result) {
    }

    @Override
    public void failure(TwitterException exception) {
        // The application context is used for the toast, so it does not depend on the activity's
        // window still being shown.
        Toast.makeText(activity.getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
