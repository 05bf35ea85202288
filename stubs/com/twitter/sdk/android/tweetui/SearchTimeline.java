// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// the tweets that match a search query.
package com.twitter.sdk.android.tweetui;

public class SearchTimeline {
    final String query;

    SearchTimeline(String query) {
        this.query = query;
    }

    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query);
        }
    }
}
