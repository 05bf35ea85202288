/*
 * Plays a single Brightcove catalog video on a test screen. onCreate wires the video view and
 * builds a Catalog from the account and policy string resources. Every onResume pauses playback
 * and requests the video for videoId again.
 */
package edu.synevex.eclipse;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;

public class VideoTestActivity extends BrightcovePlayer {

    private Catalog catalog;
    final String TAG = VideoTestActivity.class.getSimpleName();

    private String videoId = "0";
    String startVideo = "no";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, view field and media controller are all in place before super.onCreate,
        // which is why the superclass call comes after them rather than first.
        setContentView(R.layout.activity_video_test);

        // Set up the Brightcove Video View, used by the super class
        this.brightcoveVideoView = (BrightcoveExoPlayerVideoView) this.findViewById(R.id.brightcove_video_view);
        brightcoveVideoView.setMediaController(new BrightcoveMediaController(brightcoveVideoView));

        super.onCreate(savedInstanceState);

        // Create an EventEmitter and use it to create a Catalog instance.
        EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();
        catalog = new Catalog(eventEmitter, getString(R.string.account), getString(R.string.policy));
    }


    @Override
    protected void onResume() {

        super.onResume();
        Log.d(TAG, "The onResume() event");

        // Pausing first stops any current playback before playVideo clears the view and loads the
        // video again.
        brightcoveVideoView.pause();

        playVideo(videoId);
    }

    public void playVideo(String item) {

        // Only "0" is handled; any other id matches no case and leaves the view unchanged. The
        // catalog lookup is asynchronous, and VideoTestListener receives the result.
        switch (item) {
            case "0":
                Toast.makeText(getApplicationContext(), "Starting video...", Toast.LENGTH_LONG).show();
                brightcoveVideoView.clear(); // Remove the previously added video
                catalog.findVideoByID(
                        getString(R.string.Eclipse_2017_Test),
                        new VideoTestListener(VideoTestActivity.this)
                );
        }
    }
}
