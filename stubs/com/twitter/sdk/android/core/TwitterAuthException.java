// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a failed or refused sign-in.
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
