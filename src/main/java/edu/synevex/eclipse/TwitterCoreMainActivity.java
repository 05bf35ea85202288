/*
 * Hosts a Twitter login button and hands its sign-in outcome to a login callback. The login flow
 * comes back through onActivityResult, which forwards the result to the button so that the
 * callback can fire.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class TwitterCoreMainActivity  extends Activity {

    private TwitterLoginButton loginButton;

    /**
     * Returns an explicit intent targeting this activity for the given context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TwitterCoreMainActivity.class);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the login button.
        loginButton.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twittercore_activity_main);


        // onActivityResult reads this field, so it is assigned here before a login can be started
        // and a result can arrive.
        loginButton = (TwitterLoginButton) findViewById(R.id.login_button);

        loginButton.setCallback(new TwitterCoreLoginCallback(TwitterCoreMainActivity.this));
    }
}
