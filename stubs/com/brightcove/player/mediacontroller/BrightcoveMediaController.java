// Stand-in for the Brightcove player SDK, which no registry serves here:
// the player's controls; the stand-in view renders nothing, so there are no controls to draw.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public class BrightcoveMediaController {
    /**
     * Attaches no controls to the view, unlike the SDK.
     */
    public BrightcoveMediaController(BrightcoveExoPlayerVideoView videoView) {
    }
}
