package edu.synevex.eclipse;

import android.widget.Toast;

class TwitterCoreLoginCallback extends com.twitter.sdk.android.core.Callback<com.twitter.sdk.android.core.TwitterSession> {

    private final TwitterCoreMainActivity activity;

    TwitterCoreLoginCallback(TwitterCoreMainActivity activity) {
        this.activity = activity;
    }

    /**
     * A successful login needs no action here.
     */
    @Override
    public void success(com.twitter.sdk.android.core.Result<com.twitter.sdk.android.core.TwitterSession> result) {
    }

    /**
     * The application context is used, so the toast does not depend on the activity staying open.
     */
    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        Toast.makeText(activity.getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
