package edu.synevex.eclipse;

class TwitterSessionCallback extends com.twitter.sdk.android.core.Callback<com.twitter.sdk.android.core.models.Tweet> {

    final TwitterActivity activity;

    TwitterSessionCallback(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        // Only exceptions of type TwitterAuthException open TwitterCoreMainActivity. Any other failure is dropped
        // without notice.
        if (exception instanceof com.twitter.sdk.android.core.TwitterAuthException) {
            // On this kind of Twitter error, open TwitterCoreMainActivity
            activity.startActivity(TwitterCoreMainActivity.createIntent(activity));
        }
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<com.twitter.sdk.android.core.models.Tweet> votersResult) {

    }
}
