// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a failed request.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
