/*
 * Shows a pull-to-refresh list of tweets matching a fixed hashtag search, built with the Twitter
 * TweetUI timeline and adapter builders. All wiring happens once in onCreate. It looks up the
 * layout's swipe container, list and empty-state view, then feeds the search timeline into a list
 * adapter. The scroll and refresh listeners then receive the views and adapter they act on.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import java.lang.ref.WeakReference;

public class TwitterActivityBackup extends Activity {

    final WeakReference<Activity> activityRef = new WeakReference<Activity>(
            TwitterActivityBackup.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tweetui_swipe_timeline);

        final BackupSessionCallback sessionCallback =
                new BackupSessionCallback(TwitterActivityBackup.this);

        final SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        final View progressBar = findViewById(android.R.id.empty);
        final ListView listView = (ListView) findViewById(android.R.id.list);

        // The empty view stays visible while the adapter has no rows, so the progress indicator
        // shows until the first search page loads.
        listView.setEmptyView(progressBar);

        final SearchTimeline.Builder timelineBuilder =
                new SearchTimeline.Builder();
        // A single query string joined by OR matches tweets carrying any of the three hashtags.
        timelineBuilder.query("#solareclipse OR #totalsolareclipse OR #eclipse2016");
        final SearchTimeline userTimeline = timelineBuilder.build();
        final TweetTimelineListAdapter.Builder adapterBuilder =
                new TweetTimelineListAdapter.Builder(TwitterActivityBackup.this);
        adapterBuilder.setTimeline(userTimeline);
        adapterBuilder.setViewStyle(R.style.tw__TweetLightWithActionsStyle);
        // Tweet actions in each row report through the session callback built above.
        adapterBuilder.setOnActionCallback(sessionCallback);
        final TweetTimelineListAdapter adapter = adapterBuilder.build();
        listView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.twitter_blue,
                R.color.twitter_dark);

        final TwitterScrollListener twitterScrollListener =
                new TwitterScrollListener(TwitterActivityBackup.this, listView,
                        swipeRefreshLayout);
        listView.setOnScrollListener(twitterScrollListener);

        final BackupRefreshListener refreshListener =
                new BackupRefreshListener(TwitterActivityBackup.this,
                        swipeRefreshLayout, adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }
}
