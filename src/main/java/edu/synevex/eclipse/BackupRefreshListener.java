/*
 * Connects the pull-to-refresh gesture on the backup Twitter screen to a reload of its tweet
 * adapter. The screen, the layout and the adapter are all fixed at construction.
 */
package edu.synevex.eclipse;

import android.support.v4.widget.SwipeRefreshLayout;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

/**
 * Turns the spinner on and reloads the tweet list. TwitterRefreshCallback turns the spinner off
 * whether the reload succeeds or fails.
 */
class BackupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TwitterActivityBackup backup;
    final SwipeRefreshLayout refreshLayout;
    final TweetTimelineListAdapter tweetList;

    BackupRefreshListener(TwitterActivityBackup backup, SwipeRefreshLayout refreshLayout,
                            TweetTimelineListAdapter tweetList) {
        this.backup = backup;
        this.refreshLayout = refreshLayout;
        this.tweetList = tweetList;
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // A new callback is made for each refresh and given this listener, whose fields give it
        // the layout to stop.
        tweetList.refresh(new TwitterRefreshCallback(this));
    }
}
