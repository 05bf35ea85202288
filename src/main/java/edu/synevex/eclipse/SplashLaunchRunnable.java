package edu.synevex.eclipse;

import android.content.Intent;
import android.os.Bundle;

/** starts the permissions screen with the start video extras and closes the splash screen */
class SplashLaunchRunnable implements Runnable {
	/** the splash activity to replace */
	final SplashActivity activity;

	SplashLaunchRunnable(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}


	@Override
	public void run() {
		Intent t = new Intent(activity, PermissionsActivity.class);

		Bundle b = new Bundle();

		// Extras are strings, so the receiving screen must read them with getString.
		b.putString("currentvideo", "0");
		b.putString("startvideo", "yes");
		t.putExtras(b);

		// finish() after starting the next screen keeps the splash out of the back stack.
		activity.startActivity(t);
		activity.finish();

	}
}
