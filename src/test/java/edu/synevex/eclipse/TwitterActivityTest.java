/*
 * Robolectric tests for the Twitter screen and its backup. Shared helpers build the screen with
 * fixed extras, read the intents an activity started, and drive a pull-to-refresh until it ends.
 * Feed handling is mostly exercised by calling the listeners directly with hand-built JSON.
 * Refresh is the exception: it waits on the real reload. Screens are reached by clicking their
 * views or by calling onNavigationItemSelected directly.
 */
package edu.synevex.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TwitterActivityTest {

    /**
     * currentvideo 1 selects the second playlist entry (title Second, id 102), and startvideo yes
     * is what the playlist test relies on when it expects the video to be playing.
     */
    static TwitterActivity start() {
        Intent intent = new Intent().putExtra("currentvideo", "1").putExtra("startvideo", "yes");
        return Robolectric.buildActivity(TwitterActivity.class, intent).setup().get();
    }

    /**
     * Pops the oldest started intent not yet read. It gives null when there is none, which the
     * tests use to assert that nothing was launched.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void refresh(Activity activity) throws InterruptedException {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_layout);
        // The layout has no public getter for its listener, so it is read from the field mListener
        // by reflection. Calling onRefresh directly mimics a swipe without touch events.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        // The reload's outcome comes from Volley's threads through the main looper
        for (int i = 0; i < 300 && swipe.isRefreshing(); i++) {
            // Up to 300 rounds of 100 ms, about 30 seconds. A feed that never answers leaves the
            // spinner on, and the assertion after the loop then fails.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void mainTwitterLogoOpensTwitterScreenWithCurrentVideo() {
        MainActivity main = MainActivityTest.start("1", "yes");
        main.findViewById(R.id.twitter_logo).performClick();
        Intent intent = next(main);
        assertEquals(TwitterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("currentvideo"));
    }

    @Test
    public void playlistPlaysCurrentVideoAndShareIconSharesIt() {
        TwitterActivity twitter = start();
        // The playlist JSON from MainActivityTest is fed straight to the listener, and idling then
        // runs whatever the listener posted to the main thread.
        new TwitterResponseListener(twitter).onResponse(MainActivityTest.PLAYLIST);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second", ((TextView) twitter.findViewById(R.id.tvVideo_Title)).getText().toString());
        assertEquals("102", twitter.brightcoveVideoView.getList().get(0).getId());
        assertTrue(twitter.brightcoveVideoView.isPlaying());

        twitter.findViewById(R.id.share_video).performClick();
        // The share click starts a chooser, whose EXTRA_INTENT carries the actual send intent.
        Intent send = next(twitter).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Second", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(twitter.defaultShareUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tweetListPullToRefreshEnds() throws Exception {
        TwitterActivity twitter = start();
        assertNotNull(((ListView) twitter.findViewById(android.R.id.list)).getAdapter());
        refresh(twitter);
    }

    @Test
    public void iconsTweetGoBackToMainAndOpenMapList() {
        TwitterActivity twitter = start();
        twitter.findViewById(R.id.fab).performClick();
        Intent tweet = next(twitter);
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getData().toString().startsWith("https://twitter.com/intent/tweet"));
        assertEquals("#solareclipse", tweet.getData().getQueryParameter("text"));

        twitter.findViewById(R.id.twitter_logo).performClick();
        Intent main = next(twitter);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("currentvideo"));

        twitter.findViewById(R.id.map_icon).performClick();
        assertEquals(MaplistActivity.class.getName(), next(twitter).getComponent().getClassName());
    }

    @Test
    public void timeHelpCalendarButtonOpensCalendarEvent() throws Exception {
        TwitterActivity twitter = start();
        // Date fields are month-day-year: 010500 is 2000-01-05, the date the calendar assertions
        // below expect.
        new TwitterLiveDateListener(twitter).onResponse(new JSONObject("{\"Countdown\":{\"Countdown1\":"
                + "{\"Start_Time\":\"18:30:00\",\"End_Time\":\"21:00:00\",\"Date\":\"010500\",\"Active\":\"No\"}}}"));
        NavigationView nav = (NavigationView) twitter.findViewById(R.id.nav_view);
        twitter.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_timehelp));
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.buttonCalendar);
        // The button's listener is taken out so that the calendar response can be handed to it
        // directly instead of being fetched.
        CalendarClickListener click = (CalendarClickListener) shadowOf(button).getOnClickListener();

        new CalendarResponseListener(click).onResponse(new JSONObject("{\"Calendar\":{\"Event1\":{\"Title\":"
                + "\"Eclipse live\",\"Date\":\"010500\",\"Start_Time\":\"17:15\",\"End_Time\":\"20:30\"}}}"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals("Eclipse live", intent.getStringExtra("title"));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Times are read as UTC. The start is 17:15 on 2000-01-05, and the end, 20:30, comes 3 h
        // 15 min = 195 minutes later, so 195 × 60000 ms.
        long begin = utc.parse("2000-01-05 17:15").getTime();
        assertEquals(begin, intent.getLongExtra("beginTime", 0));
        assertEquals(begin + 195 * 60000L, intent.getLongExtra("endTime", 0));
    }

    @Test
    public void tweetActionWithoutSessionOpensSignInWhichReportsRefusal() {
        TwitterActivity twitter = start();
        TwitterSessionCallback callback = new TwitterSessionCallback(twitter);
        // A general TwitterException starts nothing; only the authentication failure that follows
        // sends the user to sign-in.
        callback.failure(new TwitterException("rate limited"));
        assertNull(next(twitter));
        callback.failure(new TwitterAuthException("no session"));
        Intent login = next(twitter);
        assertEquals(TwitterCoreMainActivity.class.getName(), login.getComponent().getClassName());

        TwitterCoreMainActivity core = Robolectric.buildActivity(TwitterCoreMainActivity.class, login).setup().get();
        // The login button answers with a toast instead of opening a sign-in flow.
        core.findViewById(R.id.login_button).performClick();
        assertEquals("Twitter sign-in is not available here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupShowsSearchListAndPullToRefreshEnds() throws Exception {
        // Built without extras, unlike the main Twitter screen.
        TwitterActivityBackup backup = Robolectric.buildActivity(TwitterActivityBackup.class).setup().get();
        assertNotNull(((ListView) backup.findViewById(android.R.id.list)).getAdapter());
        refresh(backup);
    }

    @Test
    public void landscapeMapIconOpensEclipseMapDialog() {
        // The qualifier applies to activities built after it. In landscape the map icon shows a
        // dialog instead of starting MaplistActivity, hence the null next intent below.
        RuntimeEnvironment.setQualifiers("+land");
        TwitterActivity twitter = start();
        twitter.findViewById(R.id.map_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(twitter.getString(R.string.title_2017map),
                ((TextView) dialog.findViewById(R.id.map_label)).getText().toString());
        assertTrue(shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl().contains("map"));
        assertNull(next(twitter));
    }
}
