/*
 * Opens the Twitter SDK's tweet composer on top of the given activity, prefilled with that
 * activity's hashtag, each time the attached view is clicked.
 */
package edu.synevex.eclipse;

import android.view.View;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

class TweetButtonListener implements View.OnClickListener {
    TweetButtonListener(TwitterActivity activity) {
        this.activity = activity;
    }

    final TwitterActivity activity;

    @Override
    public void onClick(View v) {

        TweetComposer.Builder builder =
                new TweetComposer.Builder(activity);

        builder.text(activity.hashtag);
        builder.show();
    }
}
