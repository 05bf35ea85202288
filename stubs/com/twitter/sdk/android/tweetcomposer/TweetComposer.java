// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// the tweet composer; here it opens Twitter's tweet web-intent page with the text.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            // Always opens the web page; Twitter Kit prefers the installed Twitter app.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text))));
        }
    }
}
