/*
 * Robolectric tests of the main screen. Instead of using the network, they pass JSON straight to
 * the screen's playlist and map-list response listeners, then idle the main looper so posted work
 * finishes. They then check the titles, the player's queued video, the share link, the web view
 * and the intents the icons start. They also cover the Wi-Fi-only prompt, driven by the stored
 * preference and a shadowed mobile network, and the logging of the instance ID token.
 */
package edu.synevex.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Only the first video has a videohomeurl custom field, so it has its own share link while the
     * second uses the default link.
     */
    static final String PLAYLIST = "{\"videos\":["
            + "{\"id\":\"101\",\"name\":\"First\",\"thumbnail\":\"t1\",\"custom_fields\":{\"videohomeurl\":\"https://x/1\"}},"
            + "{\"id\":\"102\",\"name\":\"Second\",\"thumbnail\":\"t2\"}]}";
    /**
     * Map3 is the only map whose Default is "Yes", so it is the one shown when no map was picked.
     */
    static final String MAPS = "{\"Maps\":{"
            + "\"Map1\":{\"Title\":\"M1\",\"URL\":\"https://m/1\",\"Default\":\"No\",\"Thumbnail_image_URL\":\"i\",\"Description\":\"d\"},"
            + "\"Map2\":{\"Title\":\"M2\",\"URL\":\"https://m/2\",\"Default\":\"No\",\"Thumbnail_image_URL\":\"i\",\"Description\":\"d\"},"
            + "\"Map3\":{\"Title\":\"M3\",\"URL\":\"https://m/3\",\"Default\":\"Yes\",\"Thumbnail_image_URL\":\"i\",\"Description\":\"d\"}}}";

    /**
     * These are the two extras every main-screen start reads: the playlist index as a string, and
     * whether to autoplay.
     */
    static Intent extras(String currentVideo, String startVideo) {
        return new Intent().putExtra("currentvideo", currentVideo).putExtra("startvideo", startVideo);
    }

    static MainActivity start(String currentVideo, String startVideo) {
        return Robolectric.buildActivity(MainActivity.class, extras(currentVideo, startVideo)).setup().get();
    }

    /**
     * The listener takes the raw playlist string, and the idle afterwards runs whatever it posted
     * to the main thread.
     */
    static void feedPlaylist(MainActivity main, String json) {
        new MainResponseListener(main).onResponse(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The map-list listener takes a parsed JSONObject, so a malformed fixture throws here before
     * the screen sees it.
     */
    static void feedMaps(MainActivity main, String json) throws Exception {
        new MainMapListResponseListener(main).onResponse(new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void playlistPlaysTheCurrentVideo() {
        MainActivity main = start("1", "yes");
        feedPlaylist(main, PLAYLIST);
        assertEquals("Second", text(main, R.id.tvVideo_Title));
        // currentvideo "1" picks the second entry, id 102, and only that one video is queued.
        assertEquals("102", main.brightcoveVideoView.getList().get(0).getId());
        assertTrue(main.brightcoveVideoView.isPlaying());
        // The second video has no videohomeurl, so its share link is the default.
        assertEquals(main.defaultShareUrl, main.videoShareUrl);
    }

    @Test
    public void playlistRules() {
        // startvideo "no": the video is added but not started
        MainActivity main = start("0", "no");
        feedPlaylist(main, PLAYLIST);
        assertEquals("First", text(main, R.id.tvVideo_Title));
        assertEquals("101", main.brightcoveVideoView.getList().get(0).getId());
        assertFalse(main.brightcoveVideoView.isPlaying());
        assertEquals("https://x/1", main.videoShareUrl);

        // A video without "thumbnail": the parsing error's toast, no title
        feedPlaylist(main, PLAYLIST.replace(",\"thumbnail\":\"t1\"", ""));
        assertEquals("JSON parsing error: No value for thumbnail", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(main, R.id.tvVideo_Title));

        // A position not in the list: no crash, no title, no video id
        MainActivity outside = start("5", "yes");
        // Index 5 is past the two videos, so no title is set, videoId stays null, and nothing
        // throws.
        feedPlaylist(outside, PLAYLIST);
        assertEquals("", text(outside, R.id.tvVideo_Title));
        assertNull(outside.videoId);
    }

    @Test
    public void wifiOnlyWithoutWifiAsksAndOffersSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the screen built next reads wifionly as true.
        app.getSharedPreferences("TotalSolarEclipsePreferences", 0).edit().putBoolean("wifionly", true).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active mobile network with no Wi-Fi is what makes the Wi-Fi-only rule ask the user.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, extras("0", "yes")).setup();

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // The positive button closes the prompt and opens the app's own SettingsDialog.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Coming back asks again; the other button opens the system Wi-Fi settings
        controller.pause().resume();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != ask && again.isShowing());
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button starts the system's Wi-Fi settings screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void mapsFeedShowsDefaultOrPickedMap() throws Exception {
        MainActivity main = start("0", "yes");
        feedMaps(main, MAPS);
        // With no map picked, Map3, the one marked Default "Yes", is titled and loaded in the web
        // view.
        assertEquals("M3", text(main, R.id.tvMap_Title));
        assertEquals("https://m/3", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());

        // currentmap "1" together with mapselected "yes" overrides the default and shows the
        // second map, M2.
        Intent picked = extras("0", "yes").putExtra("currentmap", "1").putExtra("mapselected", "yes");
        MainActivity pick = Robolectric.buildActivity(MainActivity.class, picked).setup().get();
        feedMaps(pick, MAPS);
        assertEquals("M2", text(pick, R.id.tvMap_Title));
        assertEquals("https://m/2", shadowOf((WebView) pick.findViewById(R.id.webview)).getLastLoadedUrl());

        // A map without "URL": the error's toast
        feedMaps(main, MAPS.replace("\"URL\":\"https://m/1\",", ""));
        assertEquals("Error: No value for URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIconSharesTheVideoAndDrawerSharesTheApp() {
        MainActivity main = start("0", "yes");
        feedPlaylist(main, PLAYLIST);
        // The share icon wraps a send intent holding the current video's videohomeurl inside a
        // chooser, and the send intent sits in the chooser's EXTRA_INTENT.
        main.findViewById(R.id.share_video).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://x/1", send.getStringExtra(Intent.EXTRA_TEXT));

        android.support.design.widget.NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's share item sends the app's page rather than the video's link.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.synevex.edu/explore/apps/total-solar-eclipse-app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void startLogsTheInstanceIdToken() {
        start("0", "yes");
        final String[] token = new String[1];
        // The token is fetched again here and compared against each log line under the
        // MainActivity tag.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(r -> token[0] = r.getToken());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            // |= keeps logged true once any single line has matched.
            logged |= item.msg.equals("Instance ID token: " + token[0]);
        }
        assertTrue(logged);
    }

    @Test
    public void iconsStartMapListAndVideoPlaylist() throws Exception {
        MainActivity main = start("1", "yes");
        feedPlaylist(main, PLAYLIST);
        feedMaps(main, MAPS);
        // Both the map icon and the map title open the map list with the whole maps JSON and the
        // current video.
        for (int id : new int[] {R.id.map_icon, R.id.tvMap_Title}) {
            main.findViewById(id).performClick();
            Intent toMaps = shadowOf(main).getNextStartedActivity();
            assertEquals(MaplistActivity.class.getName(), toMaps.getComponent().getClassName());
            assertTrue(toMaps.getStringExtra("maplist").contains("\"Title\":\"M2\""));
            assertEquals("1", toMaps.getStringExtra("currentvideo"));
        }
        for (int id : new int[] {R.id.tvVideo_Title, R.id.video_guide}) {
            // Playback is started before each click, so the final check shows that opening the
            // playlist paused it.
            main.brightcoveVideoView.start();
            main.findViewById(id).performClick();
            Intent toPlaylist = shadowOf(main).getNextStartedActivity();
            assertEquals(VideoPlaylistActivity.class.getName(), toPlaylist.getComponent().getClassName());
            assertEquals(PLAYLIST, toPlaylist.getStringExtra("playlist"));
            assertEquals("1", toPlaylist.getStringExtra("currentvideo"));
            assertFalse(main.brightcoveVideoView.isPlaying());
        }
    }
}
