package edu.synevex.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String PLAYLIST = "{\"videos\":["
            + "{\"id\":\"101\",\"name\":\"First\",\"thumbnail\":\"t1\",\"custom_fields\":{\"videohomeurl\":\"https://x/1\"}},"
            + "{\"id\":\"102\",\"name\":\"Second\",\"thumbnail\":\"t2\"}]}";

    static MainActivity start(String currentVideo, String startVideo) {
        Intent intent = new Intent().putExtra("currentvideo", currentVideo).putExtra("startvideo", startVideo);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void playlistPlaysTheCurrentVideo() {
        MainActivity main = start("1", "yes");
        new MainResponseListener(main).onResponse(PLAYLIST);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second", ((TextView) main.findViewById(R.id.tvVideo_Title)).getText().toString());
        assertEquals("102", main.brightcoveVideoView.getList().get(0).getId());
        assertTrue(main.brightcoveVideoView.isPlaying());
        assertEquals(main.defaultShareUrl, main.videoShareUrl);
    }
}
