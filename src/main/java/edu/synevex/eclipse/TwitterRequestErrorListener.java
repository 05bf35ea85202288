package edu.synevex.eclipse;

import android.widget.Toast;

class TwitterRequestErrorListener implements b.a.a.s.a_2 {

    final TwitterActivity activity;

    TwitterRequestErrorListener(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void a(b.a.a.x error) {
        b.a.a.y.a(activity.TAG, "Error: " + error.getMessage());
        // Shows the failed request's message in a short toast on the application context.
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
