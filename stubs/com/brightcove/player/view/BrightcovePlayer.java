// Stand-in for the Brightcove player SDK, which no registry serves here:
// an Activity whose subclass sets the video view it plays in.
package com.brightcove.player.view;

import android.app.Activity;

public class BrightcovePlayer extends Activity {
    public BrightcoveExoPlayerVideoView brightcoveVideoView;
}
