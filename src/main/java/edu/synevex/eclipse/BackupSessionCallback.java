package edu.synevex.eclipse;

/**
 * A successful session result is ignored. Only a failure of type TwitterAuthException sends the user to
 * TwitterCoreMainActivity, and other failures do nothing.
 */
class BackupSessionCallback extends com.twitter.sdk.android.core.Callback<com.twitter.sdk.android.core.models.Tweet> {

    private final TwitterActivityBackup backup;

    BackupSessionCallback(TwitterActivityBackup backup) {
        this.backup = backup;
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<com.twitter.sdk.android.core.models.Tweet> result) {

    }

    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        if (exception instanceof com.twitter.sdk.android.core.TwitterAuthException) {
            backup.startActivity(TwitterCoreMainActivity.createIntent(backup));
        }
    }
}
