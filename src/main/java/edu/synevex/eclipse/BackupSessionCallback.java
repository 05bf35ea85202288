/*
 * Handles the outcome of a Tweet request for the backup Twitter screen, which it keeps as the
 * context for starting the next screen.
 */
package edu.synevex.eclipse;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

/**
 * A successful session result is ignored. Only a failure of type TwitterAuthException sends the user to
 * TwitterCoreMainActivity, and other failures do nothing.
 */
class BackupSessionCallback extends Callback<Tweet> {

    private final TwitterActivityBackup backup;

    BackupSessionCallback(TwitterActivityBackup backup) {
        this.backup = backup;
    }

    @Override
    public void success(Result<Tweet> result) {

    }

    @Override
    public void failure(TwitterException exception) {
        // The type check alone decides: a null exception fails instanceof and is ignored like any
        // other non-auth failure.
        if (exception instanceof TwitterAuthException) {
            // The intent is built with the backup screen as its context and started from it.
            backup.startActivity(TwitterCoreMainActivity.createIntent(backup));
        }
    }
}
