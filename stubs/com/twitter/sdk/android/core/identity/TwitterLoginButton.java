// Stand-in for Twitter Kit, which no registry serves here (its sign-in and API need Twitter's servers):
// a sign-in button; signing in is refused, so a click hands its callback a TwitterAuthException.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Always fails here; Twitter Kit starts its sign-in flow and hands a session on success.
        callback.failure(new TwitterAuthException("Twitter sign-in is not available here"));
        return true;
    }

    /** No sign-in screen is ever started, so no result belongs to this button. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
