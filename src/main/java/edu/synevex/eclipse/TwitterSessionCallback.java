package edu.synevex.eclipse;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

class TwitterSessionCallback extends Callback<Tweet> {

    final TwitterActivity activity;

    TwitterSessionCallback(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void failure(TwitterException exception) {
        // Only exceptions of type TwitterAuthException open TwitterCoreMainActivity. Any other failure is dropped
        // without notice.
        if (exception instanceof TwitterAuthException) {
            // On this kind of Twitter error, open TwitterCoreMainActivity
            activity.startActivity(TwitterCoreMainActivity.createIntent(activity));
        }
    }

    @Override
    public void success(Result<Tweet> result) {

    }
}
