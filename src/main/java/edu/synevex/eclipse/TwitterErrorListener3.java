package edu.synevex.eclipse;

import android.widget.Toast;

/**
 * Logs the error message and shows the same message in a short toast.
 */
class TwitterErrorListener3 implements b.a.a.s.a_2 {
    TwitterErrorListener3(TwitterActivity activity) {
        this.activity = activity;
    }

    final TwitterActivity activity;

    @Override
    public void a(b.a.a.x error) {
        b.a.a.y.a(activity.TAG, "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
