/*
 * Refresh callback for a Twitter timeline. It stops the owner's pull-to-refresh spinner whether
 * the load succeeds or fails.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.widget.Toast;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;

class TwitterRefreshCallback extends Callback<TimelineResult<Tweet>> {

    private final BackupRefreshListener owner;

    TwitterRefreshCallback(BackupRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void success(Result<TimelineResult<Tweet>> result) {
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public void failure(TwitterException exception) {
        owner.refreshLayout.setRefreshing(false);
        // On failure, a toast is shown only if the activity can still be obtained and is not
        // finishing, so no toast is raised for a screen that is going away.
        Activity activity = owner.backup.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
