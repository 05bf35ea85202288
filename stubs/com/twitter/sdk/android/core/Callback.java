// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// what a request hands its outcome to.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
