// Stand-in for the Brightcove player SDK, which no registry serves here:
// what a Catalog hands the found Video to.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener {
    public abstract void onVideo(Video video);
}
