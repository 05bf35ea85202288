package edu.synevex.eclipse;

/**
 * A successful session result is ignored. Only a failure of type y sends the user to
 * TwitterCoreMainActivity, and other failures do nothing.
 */
class TwitterSessionCallback2 extends com.twitter.sdk.android.core.c_2<com.twitter.sdk.android.core.models.t> {

    private final TwitterActivityBackup backup;

    TwitterSessionCallback2(TwitterActivityBackup backup) {
        this.backup = backup;
    }

    @Override
    public void a(com.twitter.sdk.android.core.q<com.twitter.sdk.android.core.models.t> result) {

    }

    @Override
    public void a(com.twitter.sdk.android.core.F exception) {
        if (exception instanceof com.twitter.sdk.android.core.y) {
            backup.startActivity(TwitterCoreMainActivity.createIntent(backup));
        }
    }
}
