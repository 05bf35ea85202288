package edu.synevex.eclipse;

import android.widget.Toast;

class TwitterErrorListener4 implements b.a.a.s.a_2 {

    final TwitterActivity activity;

    TwitterErrorListener4(TwitterActivity activityref) {
        activity = activityref;
    }

    @Override
    public void a(b.a.a.x error) {
        b.a.a.y.a(activity.TAG, "Error: " + error.getMessage());
        // Reports a failed request by showing its message in a short toast.
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
