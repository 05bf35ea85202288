/*
 * Pull-to-refresh handler for TwitterActivity's tweet list that turns on the spinner and asks the
 * timeline adapter to reload.
 */
package edu.synevex.eclipse;

import android.support.v4.widget.SwipeRefreshLayout;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

class TwitterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SwipeRefreshLayout layout;
    final TweetTimelineListAdapter tweetList;
    final TwitterActivity activity;

    TwitterRefreshListener(TwitterActivity activityref,
                           SwipeRefreshLayout layoutRef, TweetTimelineListAdapter tweetListRef) {
        activity = activityref;
        layout = layoutRef;
        tweetList = tweetListRef;
    }

    @Override
    public void onRefresh() {
        // Show the refresh indicator and reload the tweet list
        layout.setRefreshing(true);
        // The spinner stays on until TweetRefreshCallback, which reads this object's layout and
        // activity fields, turns it off on success or failure.
        tweetList.refresh(new TweetRefreshCallback(this));
    }

}
