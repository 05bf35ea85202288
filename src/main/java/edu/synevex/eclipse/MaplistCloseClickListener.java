package edu.synevex.eclipse;

import android.view.View;

/**
 * MaplistActivity: Click Listener implementations
 */

// Listener for the 'X' close button on Maplist Activity
class MaplistCloseClickListener implements View.OnClickListener {

    private final MaplistActivity activity;

    MaplistCloseClickListener(MaplistActivity activity) {
        this.activity = activity;
    }

    /**
     * finish() returns to whichever screen opened the map list, sending back no result.
     */
    @Override
    public void onClick(View v) {
        // Close out maplist activity
        activity.finish();
    }
}
