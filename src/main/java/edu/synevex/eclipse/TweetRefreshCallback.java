/*
 * Completion callback for a tweet timeline refresh started by TwitterRefreshListener. Both
 * outcomes stop the owner's refresh spinner, and a failure also shows the exception message.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.widget.Toast;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;

class TweetRefreshCallback extends Callback<TimelineResult<Tweet>> {

    final TwitterRefreshListener owner;

    TweetRefreshCallback(TwitterRefreshListener ownerObject) {
        owner = ownerObject;
    }

    @Override
    public void success(Result<TimelineResult<Tweet>> result) {
        owner.layout.setRefreshing(false);
    }

    @Override
    public void failure(TwitterException exception) {
        owner.layout.setRefreshing(false);

        // activityRef.get() may return null, so the toast is shown only when an activity comes
        // back and it is not finishing.
        Activity activity = owner.activity.activityRef.get();

        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, exception.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }

    }
}
