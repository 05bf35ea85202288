// Stand-in for the Brightcove player SDK, which no registry serves here:
// keeps the added videos and whether it plays; renders nothing.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders no video; start and pause only flip a flag and the media controller is only stored,
 * whereas the SDK plays the added videos and shows its controls.
 */
public class BrightcoveExoPlayerVideoView extends FrameLayout {
    private final List<Video> list = new ArrayList<Video>();
    private final EventEmitter eventEmitter = new EventEmitter();
    private BrightcoveMediaController mediaController;
    private boolean playing;

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Video video) {
        list.add(video);
    }

    /** Removes every added video, which also ends playback. */
    public void clear() {
        list.clear();
        playing = false;
    }

    /** Plays only when there is a video to play. */
    public void start() {
        playing = !list.isEmpty();
    }

    public void pause() {
        playing = false;
    }

    public void setMediaController(BrightcoveMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public List<Video> getList() {
        return list;
    }

    public boolean isPlaying() {
        return playing;
    }
}
