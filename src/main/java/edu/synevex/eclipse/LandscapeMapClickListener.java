/*
 * Click handler that keeps one map key and value fixed at construction and, on every click, asks
 * MainActivity to show its map dialog for that pair.
 */
package edu.synevex.eclipse;

import android.util.Log;
import android.view.View;

class LandscapeMapClickListener implements View.OnClickListener {

    final MainActivity activity;
    final String mapValue;
    final String mapKey;

    LandscapeMapClickListener(MainActivity activityref,
                              String mapKeyRef,
                              String mapValueRef) {
        activity = activityref;
        mapKey = mapKeyRef;
        mapValue = mapValueRef;

    }

    @Override
    public void onClick(View v) {
        Log.d(activity.TAG, "loadmap inside landscape onclick: currentmap = "
                +activity.currentMapId);
        // The logged currentMapId is the activity's value before the dialog opens.
        activity.showMapDialog(mapKey,mapValue);
    }

}
