/*
 * Robolectric tests of the three list screens: the video playlist built from playlist JSON, the
 * map list built from maps JSON, and the built-in video list. Helpers start a screen with string
 * extras, pop the next started intent, read a row's text straight from the adapter, tap a row, and
 * pick a drawer item. PagesTest imports start, next and select, so changing their signatures
 * affects both files.
 */
package edu.synevex.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Three videos with id, name, description and thumbnail, enough to check the row count, row
     * text and checked position.
     */
    static final String PLAYLIST = "{\"videos\":["
            + "{\"id\":\"101\",\"name\":\"First\",\"description\":\"d1\",\"thumbnail\":\"http://x/1.jpg\"},"
            + "{\"id\":\"102\",\"name\":\"Second\",\"description\":\"d2\",\"thumbnail\":\"http://x/2.jpg\"},"
            + "{\"id\":\"103\",\"name\":\"Third\",\"description\":\"d3\",\"thumbnail\":\"http://x/3.jpg\"}]}";
    /**
     * Two maps keyed Map1 and Map2 under Maps. The list shows them in that order, so row 1 is
     * Weather.
     */
    static final String MAPS = "{\"Maps\":{"
            + "\"Map1\":{\"Title\":\"Path\",\"Thumbnail_image_URL\":\"https://x/1.png\",\"Description\":\"Band\"},"
            + "\"Map2\":{\"Title\":\"Weather\",\"Thumbnail_image_URL\":\"https://x/2.png\",\"Description\":\"Clouds\"}}}";

    /**
     * Extras come as key, value pairs, and an odd count throws when i + 1 runs past the end. setup
     * runs create, start and resume, so the returned screen is fully shown.
     */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call removes the oldest intent from the application's started-activity queue and
     * returns null once it is empty.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarted(Class<?> screen, String video, String startVideo) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(video, intent.getStringExtra("currentvideo"));
        assertEquals(startVideo, intent.getStringExtra("startvideo"));
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row, so the text comes from the
     * adapter's data rather than any on-screen view.
     */
    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Passing the position as the id too fires the list's item click listener as a real tap on
     * that row would.
     */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Calls the screen's own drawer handler with the real menu item. The cast fails if the screen
     * does not implement the listener.
     */
    static void select(Activity screen, int item) {
        NavigationView nav = screen.findViewById(R.id.nav_view);
        ((NavigationView.OnNavigationItemSelectedListener) screen).onNavigationItemSelected(nav.getMenu().findItem(item));
    }

    // Job 7: the playlist's rows, the current one checked; a tap plays that video in the caller's screen;
    // the drawer opens the other screens; X closes
    @Test
    public void videoPlaylistPlaysTheTappedVideo() {
        VideoPlaylistActivity playlist = start(VideoPlaylistActivity.class, "currentvideo", "1",
                "startvideo", "no", "calleractivity", "Main", "playlist", PLAYLIST);
        ListView list = playlist.findViewById(R.id.list);
        assertEquals(3, list.getCount());
        assertEquals("Third", rowText(list, 2, R.id.name));
        assertEquals("d3", rowText(list, 2, R.id.description));
        // currentvideo "1" marks the second row as checked.
        assertEquals(1, list.getCheckedItemPosition());
        tap(list, 2);
        // Tapping row 2 sends video 2 with startvideo "yes", whatever the incoming startvideo was.
        assertStarted(MainActivity.class, "2", "yes");

        select(playlist, R.id.nav_help);
        // Help gets the current video but no startvideo. Going back to Main carries startvideo
        // "no", so it does not autoplay.
        assertStarted(HelpActivity.class, "1", null);
        select(playlist, R.id.nav_main);
        assertStarted(MainActivity.class, "1", "no");
        playlist.findViewById(R.id.clear).performClick();
        assertTrue(playlist.isFinishing());

        // There is no startvideo here, and the calleractivity extra alone picks the target screen,
        // Twitter in this case.
        VideoPlaylistActivity fromTwitter = start(VideoPlaylistActivity.class, "currentvideo", "0",
                "calleractivity", "Twitter", "playlist", PLAYLIST);
        tap((ListView) fromTwitter.findViewById(R.id.list), 1);
        assertStarted(TwitterActivity.class, "1", "yes");
    }

    // Job 8: the maps feed's rows; a tap picks that map in MainActivity; X closes; the drawer's screens keep the video,
    // and its Video Guide opens the playlist
    @Test
    public void mapListPicksTheTappedMap() {
        // The map list also carries the playlist so that its drawer's Video Guide item can pass it
        // on.
        MaplistActivity maps = start(MaplistActivity.class, "maplist", MAPS, "currentmap", "0",
                "currentvideo", "2", "calleractivity", "Main", "playlist", PLAYLIST);
        ListView list = maps.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Weather", rowText(list, 1, R.id.name));

        tap(list, 1);
        Intent toMain = next();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Tapping row 1 sends currentmap "1" with mapselected "yes" and keeps video "2".
        assertEquals("1", toMain.getStringExtra("currentmap"));
        assertEquals("yes", toMain.getStringExtra("mapselected"));
        assertEquals("2", toMain.getStringExtra("currentvideo"));

        select(maps, R.id.nav_main);
        assertStarted(MainActivity.class, "2", "no");
        select(maps, R.id.nav_help);
        assertStarted(HelpActivity.class, "2", null);
        select(maps, R.id.nav_videolist);
        Intent toPlaylist = next();
        assertEquals(VideoPlaylistActivity.class.getName(), toPlaylist.getComponent().getClassName());
        assertEquals("2", toPlaylist.getStringExtra("currentvideo"));
        assertEquals(PLAYLIST, toPlaylist.getStringExtra("playlist"));

        maps.findViewById(R.id.clear).performClick();
        assertTrue(maps.isFinishing());
    }

    // Job 16: the 23 fixed videos, the current one checked; a tap plays it in the caller's screen
    @Test
    public void videoListPlaysTheTappedVideo() {
        // This screen takes the full class name, MainActivity, as its caller, unlike the
        // playlist's short "Main".
        VideoListActivity videos = start(VideoListActivity.class, "currentvideo", "4", "calleractivity", "MainActivity");
        ListView list = videos.findViewById(R.id.list);
        // The rows are built in, so only the position and caller come as extras. Row 22 is the
        // last of the 23.
        assertEquals(23, list.getCount());
        assertEquals(4, list.getCheckedItemPosition());
        assertEquals("2017 Total Solar Eclipse Preview", rowText(list, 4, R.id.label));
        assertEquals("1998 Solar Eclipse Live from Aruba", rowText(list, 22, R.id.label));
        tap(list, 7);
        assertStarted(MainActivity.class, "7", "yes");

        VideoListActivity fromTwitter = start(VideoListActivity.class, "currentvideo", "0",
                "calleractivity", "TwitterActivity");
        tap((ListView) fromTwitter.findViewById(R.id.list), 3);
        assertStarted(TwitterActivity.class, "3", "yes");
    }
}
