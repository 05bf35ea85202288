// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a list of a search timeline's tweets, loaded through Volley from Twitter's standard search URL
// (stubs/feeds serves it here). Each row is the user, the text and a Like button; sign-in is refused
// here, so there is never a session and Like hands the action callback a TwitterAuthException.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TweetTimelineListAdapter extends BaseAdapter {
    private final Context context;
    private final SearchTimeline timeline;
    private final Callback<Tweet> actionCallback;
    private final RequestQueue queue;
    private final List<Tweet> tweets = new ArrayList<Tweet>();

    TweetTimelineListAdapter(Context context, SearchTimeline timeline, Callback<Tweet> actionCallback) {
        this.context = context;
        this.timeline = timeline;
        this.actionCallback = actionCallback;
        this.queue = Volley.newRequestQueue(context);
    }

    /** One GET of the search; the answer's statuses replace the list. The first load has no callback. */
    public void refresh(final Callback<TimelineResult<Tweet>> callback) {
        // Sends no authorization with the request, whereas Twitter Kit loads the timeline through
        // its own authenticated API client.
        String url = "https://api.twitter.com/1.1/search/tweets.json?q=" + Uri.encode(timeline.query);
        queue.add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject answer) {
                List<Tweet> loaded = new ArrayList<Tweet>();
                try {
                    JSONArray statuses = answer.getJSONArray("statuses");
                    for (int i = 0; i < statuses.length(); i++) {
                        JSONObject status = statuses.getJSONObject(i);
                        JSONObject user = status.getJSONObject("user");
                        loaded.add(new Tweet(user.getString("name"), user.getString("screen_name"),
                                status.getString("text")));
                    }
                } catch (JSONException e) {
                    // A malformed answer leaves the rows as they were
                    fail(callback, e.getMessage());
                    return;
                }
                tweets.clear();
                tweets.addAll(loaded);
                notifyDataSetChanged();
                if (callback != null) {
                    callback.success(new Result<TimelineResult<Tweet>>(new TimelineResult<Tweet>(loaded)));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail(callback, error.getMessage());
            }
        }));
    }

    private static void fail(Callback<TimelineResult<Tweet>> callback, String message) {
        if (callback != null) {
            callback.failure(new TwitterException(message));
        }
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new plain row on every call and ignores convertView, where Twitter Kit reuses
        // styled tweet views.
        Tweet tweet = tweets.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView user = new TextView(context);
        user.setText(tweet.name + " @" + tweet.screenName);
        TextView text = new TextView(context);
        text.setText(tweet.text);
        Button like = new Button(context);
        like.setText("Like");
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every Like fails here; Twitter Kit favorites the tweet when a user session
                // exists.
                actionCallback.failure(new TwitterAuthException("Like needs a Twitter session"));
            }
        });
        row.addView(user);
        row.addView(text);
        row.addView(like);
        return row;
    }

    public static class Builder {
        private final Context context;
        private SearchTimeline timeline;
        private Callback<Tweet> actionCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        /** The row style is not kept: the rows are plain. */
        public Builder setViewStyle(int styleResId) {
            return this;
        }

        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public TweetTimelineListAdapter build() {
            TweetTimelineListAdapter adapter = new TweetTimelineListAdapter(context, timeline, actionCallback);
            adapter.refresh(null);
            return adapter;
        }
    }
}
