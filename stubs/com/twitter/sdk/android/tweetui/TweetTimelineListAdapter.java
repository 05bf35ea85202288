// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a list of a timeline's tweets; with no search service here it stays empty, and a refresh
// reports success with no tweets.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

public class TweetTimelineListAdapter extends BaseAdapter {
    private final List<Tweet> tweets = new ArrayList<Tweet>();

    public void refresh(Callback<TimelineResult<Tweet>> callback) {
        callback.success(new Result<TimelineResult<Tweet>>(
                new TimelineResult<Tweet>(new ArrayList<Tweet>(tweets))));
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Never called, as the list has no rows. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /** No row is ever drawn, so the timeline, row style and action callback are not kept. */
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setTimeline(SearchTimeline timeline) {
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            return this;
        }

        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter();
        }
    }
}
