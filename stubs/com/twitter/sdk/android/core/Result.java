// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// the data a request returned.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
