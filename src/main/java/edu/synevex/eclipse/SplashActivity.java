/*
 * Shows the splash layout, then posts SplashLaunchRunnable to run after a fixed delay, and that
 * runnable starts the next screen.
 */
package edu.synevex.eclipse;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: shows the logo, then SplashLaunchRunnable moves on to the permissions screen.
 */
public class SplashActivity extends AppCompatActivity {

    // How long the splash stays, in milliseconds
    private final int splashDelay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // one, so the runnable runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new SplashLaunchRunnable(this), splashDelay);
    }
}
