// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a signed-in user's session; sign-in is refused here, so none is ever made.
package com.twitter.sdk.android.core;

public class TwitterSession {
}
