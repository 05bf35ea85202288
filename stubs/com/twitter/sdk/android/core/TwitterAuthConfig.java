// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// the app's keys; with no sign-in here there is nothing to use them for.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
