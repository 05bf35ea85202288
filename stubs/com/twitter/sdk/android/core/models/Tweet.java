// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a tweet of a search answer, with only the fields a row shows.
package com.twitter.sdk.android.core.models;

public class Tweet {
    /**
     * Twitter Kit keeps these under the tweet's user field.
     */
    public final String name;
    public final String screenName;
    public final String text;

    public Tweet(String name, String screenName, String text) {
        this.name = name;
        this.screenName = screenName;
        this.text = text;
    }
}
