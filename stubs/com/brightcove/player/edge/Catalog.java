// Stand-in for the Brightcove player SDK, which no registry serves here:
// there is no Brightcove server to fetch from, so a lookup makes the Video for the asked id.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

public class Catalog {
    public Catalog(EventEmitter eventEmitter, String account, String policy) {
    }

    /**
     * Answers at once; Brightcove's catalog fetches remotely.
     */
    public void findVideoByID(String videoId, VideoListener listener) {
        listener.onVideo(new Video(videoId));
    }
}
