package edu.synevex.eclipse;

import android.widget.Toast;

class TwitterCoreLoginCallback extends com.twitter.sdk.android.core.c_2<com.twitter.sdk.android.core.H> {

    private final TwitterCoreMainActivity activity;

    TwitterCoreLoginCallback(TwitterCoreMainActivity activity) {
        this.activity = activity;
    }

    /**
     * A successful login needs no action here.
     */
    @Override
    public void a(com.twitter.sdk.android.core.q<com.twitter.sdk.android.core.H> result) {
    }

    /**
     * The application context is used, so the toast does not depend on the activity staying open.
     */
    @Override
    public void a(com.twitter.sdk.android.core.F exception) {
        Toast.makeText(activity.getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
