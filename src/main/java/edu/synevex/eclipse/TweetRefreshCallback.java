package edu.synevex.eclipse;

import android.app.Activity;
import android.widget.Toast;

class TweetRefreshCallback extends com.twitter.sdk.android.core.Callback<com.twitter.sdk.android.tweetui.TimelineResult<com.twitter.sdk.android.core.models.Tweet>> {

    final TwitterRefreshListener owner;

    TweetRefreshCallback(TwitterRefreshListener ownerObject) {
        owner = ownerObject;
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<com.twitter.sdk.android.tweetui.TimelineResult<com.twitter.sdk.android.core.models.Tweet>> result) {
        // Success and failure both clear the refresh indicator, so a reload never leaves the
        // indicator spinning.
        owner.layout.setRefreshing(false);
    }

    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        owner.layout.setRefreshing(false);

        Activity activity = owner.activity.activityRef.get();

        // The toast is skipped when activityRef yields null or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, exception.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }

    }
}
