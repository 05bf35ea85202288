// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a tweet; with no search service here, none is ever made.
package com.twitter.sdk.android.core.models;

public class Tweet {
}
