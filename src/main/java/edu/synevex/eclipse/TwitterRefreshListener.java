package edu.synevex.eclipse;

import android.support.v4.widget.SwipeRefreshLayout;

class TwitterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SwipeRefreshLayout layout;
    final com.twitter.sdk.android.tweetui.TweetTimelineListAdapter tweetList;
    final TwitterActivity activity;

    TwitterRefreshListener(TwitterActivity activityref,
                           SwipeRefreshLayout layoutRef, com.twitter.sdk.android.tweetui.TweetTimelineListAdapter tweetListRef) {
        activity = activityref;
        layout = layoutRef;
        tweetList = tweetListRef;
    }

    /**
     * Turns the indicator on before reloading. TweetRefreshCallback turns it off on both success
     * and failure.
     */
    @Override
    public void onRefresh() {
        // Show the refresh indicator and reload the tweet list
        layout.setRefreshing(true);
        tweetList.refresh(new TweetRefreshCallback(this));
    }

}
