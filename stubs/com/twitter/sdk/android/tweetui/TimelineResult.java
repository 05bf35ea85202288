// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// the tweets one load of a timeline gave.
package com.twitter.sdk.android.tweetui;

import java.util.List;

public class TimelineResult<T> {
    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
