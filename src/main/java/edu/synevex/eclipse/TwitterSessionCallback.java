package edu.synevex.eclipse;

class TwitterSessionCallback extends com.twitter.sdk.android.core.c_2<com.twitter.sdk.android.core.models.t> {

    final TwitterActivity activity;

    TwitterSessionCallback(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void a(com.twitter.sdk.android.core.F exception) {
        // Only exceptions of type y open TwitterCoreMainActivity. Any other failure is dropped
        // without notice.
        if (exception instanceof com.twitter.sdk.android.core.y) {
            // On this kind of Twitter error, open TwitterCoreMainActivity
            activity.startActivity(TwitterCoreMainActivity.createIntent(activity));
        }
    }

    @Override
    public void a(com.twitter.sdk.android.core.q<com.twitter.sdk.android.core.models.t> votersResult) {

    }
}
