/*
 * Sends a click on the bound view to the Twitter screen's showMapDialog, so the activity builds
 * and shows the dialog itself.
 */
package edu.synevex.eclipse;

import android.view.View;

class TwitterMapDialogClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    TwitterMapDialogClickListener(TwitterActivity activityref) {
        activity = activityref;
    }

    /**
     * A click opens the map dialog; no tweet reload happens here.
     */
    @Override
    public void onClick(View v) {

        // Show the maplist
        activity.showMapDialog();
    }

}
